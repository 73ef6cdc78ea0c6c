/*
 * Velocity proxy plugin entry point that, once the proxy finishes initializing, registers a
 * /servers listing command with three aliases plus one command per registered backend server,
 * named exactly after that server. The injected ProxyServer is passed to every command object
 * created here, while each per-server command carries only the name and resolves its target again
 * on each use. Registration runs a single time, so only servers present at initialization receive
 * a command.
 */
package com.ixvirio.binerslashserver;

import com.google.inject.Inject;
import com.velocitypowered.api.command.CommandMeta;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.nio.file.Path;

import org.slf4j.Logger;

@Plugin(
    id = "binerslashserver",
    name = "BinerSlashServer",
    version = "1.0.0",
    authors = {"ExampleAuthor"}
)
public class BinerSlashServer {

    private final ProxyServer server;
    private final Logger logger;

    @Inject
    public BinerSlashServer(ProxyServer server, Logger logger, @DataDirectory Path dataDirectory) {
        this.server = server;
        this.logger = logger;
    }

    // Runs on the proxy initialization event, after the server list is available, so the loop
    // below sees every backend configured at startup.
    @Subscribe
    public void onProxyInitialization(ProxyInitializeEvent event) {
        // Register /servers command
        CommandMeta serversMeta = server.getCommandManager().metaBuilder("servers")
            .aliases("glist", "serverlist", "ls")
            .plugin(this)
            .build();
        server.getCommandManager().register(serversMeta, new ServersCommand(server));
        
        // Register commands for each available server
        for (RegisteredServer registeredServer : server.getAllServers()) {
            // The server name becomes the command label verbatim, e.g. a backend named lobby
            // yields /lobby.
            String serverName = registeredServer.getServerInfo().getName();
            registerServerCommand(serverName);
        }
        
        logger.info("§aBinerSlashServer loaded successfully!");
        logger.info("§eRegistered commands: /servers and /<servername> for all available servers");
    }
    
    // Builds metadata with no aliases, sets this plugin as owner, and binds a new
    // DynamicServerCommand holding only the server name.
    private void registerServerCommand(String serverName) {
        CommandMeta meta = server.getCommandManager().metaBuilder(serverName)
            .plugin(this)
            .build();
        server.getCommandManager().register(meta, new DynamicServerCommand(server, serverName));
    }
}
