/*
 * Drives the BinerSlashServer plugin through a StandInProxy holding three servers: each test loads
 * the plugin, types "name /command" lines and checks the captured text, where each message sent is
 * printed as the sender's name, a colon and its plain text.
 */
package com.ixvirio.binerslashserver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInProxy;

class BinerSlashServerTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Servers keep this order, so lobby is listed first and is where each new player starts.
     */
    private final StandInProxy proxy = new StandInProxy(new PrintStream(out, true, UTF_8), "lobby", "survival", "creative");

    @BeforeEach
    void start() throws Exception {
        proxy.load(BinerSlashServer.class);
    }

    private String type(String... lines) {
        // Clearing first makes the result hold only what these lines printed.
        out.reset();
        for (String line : lines) {
            proxy.type(line);
        }
        return out.toString(UTF_8);
    }

    @Test
    void startRegistersServersItsAliasesAndEachServer() {
        for (String label : "servers glist serverlist ls lobby survival creative".split(" ")) {
            assertTrue(type("alice /" + label).startsWith("alice: "), label);
        }
    }

    @Test
    void serversListsEachServerInOrderWithLiveCounts() {
        assertTrue(type("alice /servers").contains("/lobby §7- §a1 online\n§b• /survival §7- §cempty\n§b• /creative §7- §cempty\n"));
        // Alice moves to survival, then bob is created on lobby, so both show one player.
        assertTrue(type("alice /survival", "bob /servers").contains("/lobby §7- §a1 online\n§b• /survival §7- §a1 online\n"));
    }

    @Test
    void serverCommandMovesThePlayerOnce() {
        assertEquals("alice: Connecting to survival...\n", type("alice /survival"));
        assertEquals("alice: You are already connected to survival!\n", type("alice /survival"));
    }

    @Test
    void consoleIsRefusedAndAGoneServerIsNotFound() {
        assertEquals("console: Only players can use this command!\n".repeat(2), type("console /servers", "console /lobby"));
        // Registered as a command but not as a server, so the lookup fails.
        proxy.register(proxy.metaBuilder("gone").build(), new DynamicServerCommand(proxy, "gone"));
        assertEquals("alice: Server 'gone' not found!\n", type("alice /gone"));
    }
}
