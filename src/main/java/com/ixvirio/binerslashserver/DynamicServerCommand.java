/*
 * Player command that sends the caller to one fixed backend server, whose name is set when the
 * command is built. Each run checks, in order, that the sender is a player, that the name still
 * resolves on the proxy, and that the player is not already on that server, stopping with a
 * coloured message at the first failed check.
 */
package com.ixvirio.binerslashserver;

import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Optional;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class DynamicServerCommand implements SimpleCommand {
    
    private final ProxyServer server;
    private final String targetServerName;
    
    public DynamicServerCommand(ProxyServer server, String targetServerName) {
        this.server = server;
        this.targetServerName = targetServerName;
    }

    @Override
    public void execute(Invocation invocation) {
        if (!(invocation.source() instanceof Player)) {
            invocation.source().sendMessage(Component.text("Only players can use this command!")
                .color(NamedTextColor.RED));
            return;
        }

        Player player = (Player) invocation.source();

        // Looked up on every run rather than stored, so a server unregistered after startup
        // produces the not-found message instead of a stale reference.
        Optional<RegisteredServer> targetServer = server.getServer(targetServerName);
        
        if (!targetServer.isPresent()) {
            player.sendMessage(Component.text("Server '" + targetServerName + "' not found!")
                .color(NamedTextColor.RED));
            return;
        }

        // Current server is empty while the player has no backend connection; then the name check
        // is skipped and the connect goes ahead. Example: a player on lobby running /lobby gets
        // the yellow notice.
        if (player.getCurrentServer().isPresent() && 
            player.getCurrentServer().get().getServerInfo().getName().equals(targetServerName)) {
            player.sendMessage(Component.text("You are already connected to " + targetServerName + "!")
                .color(NamedTextColor.YELLOW));
            return;
        }

        // connect() returns a future that is not awaited, so the green message below is sent at
        // once, whatever the connection's outcome.
        player.createConnectionRequest(targetServer.get()).connect();
        player.sendMessage(Component.text("Connecting to " + targetServerName + "...")
            .color(NamedTextColor.GREEN));
    }
}
