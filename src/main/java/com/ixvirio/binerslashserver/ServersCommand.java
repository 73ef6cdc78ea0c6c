/*
 * Player command that prints every server registered on the proxy with its current player count
 * and the /<name> command that reaches it. The list is built up as one chat component and sent as
 * a single message, while non-player senders get only an error.
 */
package com.ixvirio.binerslashserver;

import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

public class ServersCommand implements SimpleCommand {
    
    private final ProxyServer server;
    
    public ServersCommand(ProxyServer server) {
        this.server = server;
    }

    @Override
    public void execute(Invocation invocation) {
        if (!(invocation.source() instanceof Player)) {
            invocation.source().sendMessage(Component.text("Only players can use this command!")
                .color(NamedTextColor.RED));
            return;
        }

        Player player = (Player) invocation.source();

        // Build the server list message
        Component message = Component.text("\n§6§l=== Available Servers ===\n\n").color(NamedTextColor.GOLD).decorate(TextDecoration.BOLD);
        
        // Line order follows the proxy's getAllServers collection, with one line added per server.
        for (RegisteredServer registeredServer : server.getAllServers()) {
            String name = registeredServer.getServerInfo().getName();
            int playerCount = registeredServer.getPlayersConnected().size();
            
            // Example: 3 connected players gives a green "3 online", while 0 gives a red "empty".
            String status = playerCount > 0 ? "§a" + playerCount + " online" : "§cempty";
            
            // Components are immutable and append returns a new component, so the result must be
            // reassigned or this line would be dropped.
            message = message.append(Component.text("§b• /" + name + " §7- " + status + "\n"));
        }
        
        message = message.append(Component.text("\n§eUse /<servername> to teleport!\n"));
        
        player.sendMessage(message);
    }
}
