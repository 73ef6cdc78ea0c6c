// Stand-in for the Velocity proxy: args are the plugin's main class and the servers; stdin lines "name /command".
package standin;

import com.google.inject.Guice;
import com.velocitypowered.api.command.*;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.*;
import com.velocitypowered.api.proxy.server.*;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StandInProxy implements ProxyServer, CommandManager {

    private final PrintStream out;
    private final Map<String, RegisteredServer> servers = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, CommandSource> sources = new HashMap<>();

    public StandInProxy(PrintStream out, String... serverNames) {
        this.out = out;
        for (String name : serverNames) {
            servers.put(name, new Server(new ServerInfo(name), new ArrayList<>()));
        }
        sources.put("console", new Source("console"));
    }

    public static void main(String[] args) throws Exception {
        StandInProxy proxy = new StandInProxy(System.out, Arrays.copyOfRange(args, 1, args.length));
        proxy.load(Class.forName(args[0]));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(proxy::type);
    }

    public void load(Class<?> pluginClass) throws Exception {
        String id = pluginClass.getAnnotation(Plugin.class).id();
        Object plugin = Guice.createInjector(binder -> {
            binder.bind(ProxyServer.class).toInstance(this);
            binder.bind(Logger.class).toInstance(LoggerFactory.getLogger(id));
            binder.bind(Path.class).annotatedWith(DataDirectory.class).toInstance(Path.of("plugins", id));
        }).getInstance(pluginClass);
        for (Method method : pluginClass.getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                // Every @Subscribe method gets a ProxyInitializeEvent whatever its parameter type;
                // Velocity instead delivers each event to handlers declared for that type.
                method.invoke(plugin, new ProxyInitializeEvent());
            }
        }
    }

    public void type(String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[1].substring(1).toLowerCase());
        if (command == null) {
            out.println("Unknown command: " + words[1]);
            return;
        }
        CommandSource source = sources.computeIfAbsent(words[0], User::new);
        ((SimpleCommand) command).execute(() -> source);
    }

    public CommandManager getCommandManager() {
        return this;
    }

    public Collection<RegisteredServer> getAllServers() {
        return servers.values();
    }

    public Optional<RegisteredServer> getServer(String name) {
        // Names match case-sensitively here, whereas Velocity's lookup ignores case.
        return Optional.ofNullable(servers.get(name));
    }

    public CommandMeta.Builder metaBuilder(String alias) {
        List<String> labels = new ArrayList<>(List.of(alias));
        return new CommandMeta.Builder() {
            public CommandMeta.Builder aliases(String... aliases) {
                labels.addAll(List.of(aliases));
                return this;
            }

            public CommandMeta.Builder plugin(Object plugin) {
                return this;
            }

            public CommandMeta build() {
                return () -> labels;
            }
        };
    }

    public void register(CommandMeta meta, Command command) {
        meta.getAliases().forEach(alias -> commands.put(alias.toLowerCase(), command));
    }

    private record Server(ServerInfo getServerInfo, Collection<Player> getPlayersConnected)
            implements RegisteredServer {
    }

    private class Source implements CommandSource {
        final String name;

        Source(String name) {
            this.name = name;
        }

        public void sendMessage(Component message) {
            out.println(name + ": " + PlainTextComponentSerializer.plainText().serialize(message));
        }
    }

    private class User extends Source implements Player {
        /**
         * Each new user starts on the first listed server; Velocity chooses an initial server from
         * its configured try list.
         */
        RegisteredServer server = servers.values().iterator().next();

        User(String name) {
            super(name);
            server.getPlayersConnected().add(this);
        }

        public Optional<ServerConnection> getCurrentServer() {
            return Optional.of(server::getServerInfo);
        }

        public ConnectionRequestBuilder createConnectionRequest(RegisteredServer target) {
            // The move happens at once and the future completes with null; Velocity connects
            // asynchronously and completes with a connection result.
            return () -> {
                server.getPlayersConnected().remove(this);
                server = target;
                target.getPlayersConnected().add(this);
                return CompletableFuture.completedFuture(null);
            };
        }
    }
}
