// Stand-in for Velocity's API.
package com.velocitypowered.api.proxy.server;

import com.velocitypowered.api.proxy.Player;

import java.util.Collection;

/**
 * Unlike Velocity's RegisteredServer, this has no ping or plugin-message methods.
 */
public interface RegisteredServer {
    ServerInfo getServerInfo();
    Collection<Player> getPlayersConnected();
}
