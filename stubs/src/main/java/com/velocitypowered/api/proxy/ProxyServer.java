// Stand-in for Velocity's API.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Collection;
import java.util.Optional;

/**
 * Declares only three of Velocity's ProxyServer methods; player lookup and event management are
 * absent.
 */
public interface ProxyServer {
    CommandManager getCommandManager();
    Collection<RegisteredServer> getAllServers();
    Optional<RegisteredServer> getServer(String name);
}
