// Stand-in for Velocity's API.
package com.velocitypowered.api.command;

public interface Command {
}
