// Stand-in for Velocity's API.
package com.velocitypowered.api.proxy.server;

public record ServerInfo(String getName) {
}
