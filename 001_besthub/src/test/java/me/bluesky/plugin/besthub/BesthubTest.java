/*
 * Integration tests that build a jar from target/classes, enable it on a StandInProxy with four
 * servers, and drive it with text commands whose console and player output lands in one buffer.
 * run clears that buffer before each batch of lines, so each assertion sees only its own output,
 * and setConfig edits the config.yml the plug-in wrote and reloads it. Every test shares the one
 * proxy and data folder, so tests that change the config put it back in finally.
 */
package me.bluesky.plugin.besthub;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import net.md_5.bungee.api.config.ServerInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import standin.bungeecord.StandInProxy;

// The plug-in runs on the stand-in proxy, loaded from a jar of target/classes by the real PluginManager.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BesthubTest {
    /**
     * Static so that one folder holds the jar, the plugins directory and the configs for every
     * test in the class.
     */
    @TempDir
    static Path dir;
    /**
     * Receives everything the proxy prints, console and player messages alike; the autoflushing
     * PrintStream keeps it current for each read.
     */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static StandInProxy proxy;
    static String startOutput;

    @BeforeAll
    static void start() throws IOException {
        Path jar = dir.resolve("besthub.jar");
        try (JarOutputStream jarOut = new JarOutputStream(Files.newOutputStream(jar)); Stream<Path> files = Files.walk(Path.of("target/classes"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // Entry names are relative to target/classes and use forward slashes, as jar
                // entries need, so a Windows path with backslashes still yields a loadable class
                // name.
                jarOut.putNextEntry(new JarEntry(Path.of("target/classes").relativize(file).toString().replace('\\', '/')));
                Files.copy(file, jarOut);
            }
        }
        // lobby1 and lobby2 are the targets the lobby tests expect, game1 is where players join,
        // and login is the server the default config bans.
        proxy = new StandInProxy(dir.resolve("plugins").toFile(), List.of("lobby1", "lobby2", "game1", "login"), new PrintStream(out, true));
        proxy.enablePlugins(List.of(jar.toFile()));
        // Captured before any run call resets the buffer, so the start test can still check the
        // enable message.
        startOutput = out.toString();
    }

    static String run(String... lines) {
        out.reset();
        for (String line : lines) proxy.handle(line);
        return out.toString();
    }

    static void setConfig(String from, String to) throws IOException {
        Path config = dir.resolve("plugins/BestHub/config.yml");
        // Plain text replacement: if from does not appear in the file exactly, nothing changes and
        // the reload reads the same values.
        Files.writeString(config, Files.readString(config).replace(from, to));
        run("besthub reload");
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void b1StartWritesConfigRegistersCommandsAndStops() {
        assertTrue(startOutput.contains("[BestHub] Plugin has been enabled! Author: ExampleAuthor Version: v1.0.0"), startOutput);
        assertTrue(Files.exists(dir.resolve("plugins/BestHub/config.yml")));
        assertTrue(Files.exists(dir.resolve("plugins/bStats/config.yml")));
        // Checks that /hub, like /lobby, moves a player off game1 to a lobby.
        assertTrue(run("join Hub game1", "chat Hub /hub").contains("Hub -> lobby"));
        proxy.stop();
        assertTrue(out.toString().contains("[BestHub] Plugin has been disabled!"));
    }

    @Test
    void b2ShowsInformation() {
        String output = run("besthub");
        assertTrue(output.contains("BestHub Plugin Information:\nVersion: v1.0.0\nAuthor: ExampleAuthor"), output);
    }

    @Test
    void b3ReloadReadsTheChangedConfig() throws IOException {
        try {
            // setConfig already reloads; the second, explicit reload is what prints the changed
            // message text.
            setConfig("Config reloaded.", "Reloaded again.");
            assertTrue(run("besthub reload").contains("[BestHub] Reloaded again."));
        } finally {
            setConfig("Reloaded again.", "Config reloaded.");
        }
    }

    @Test
    void reloadWithoutPermissionIsRefused() {
        // The first reload is refused, then the permission is granted and the same command
        // succeeds; both answers must appear in this order.
        String output = run("join Rob game1", "chat Rob /besthub reload", "perm Rob besthub.reload", "chat Rob /besthub reload");
        assertTrue(output.contains("[Rob] [BestHub] You don't have permission to do that.\n[Rob] [BestHub] Config reloaded."), output);
    }

    @Test
    void b4AntiMistouchToggles() {
        String output = run("join Tom game1", "chat Tom /besthub antimistouch", "chat Tom /besthub antimistouch");
        assertTrue(output.contains("[Tom] [BestHub] Anti-mistouch enabled.\n[Tom] [BestHub] Anti-mistouch disabled."), output);
    }

    @Test
    void consoleIsRefused() {
        String output = run("besthub antimistouch", "lobby");
        // Both commands answer the console with the same refusal and nothing more, so the whole
        // output is compared rather than searched.
        assertTrue(output.equals("[BestHub] Only a player can use this command.\n".repeat(2)), output);
    }

    @Test
    void b5LobbySendsToALobby() {
        String output = run("join Steve game1", "chat Steve /lobby");
        // Either lobby may be chosen, so the pattern accepts lobby1 or lobby2; (?s) lets .* span
        // the earlier lines.
        assertTrue(output.matches("(?s).*Steve -> lobby[12]\n\\[Steve] \\[BestHub] Sent you to lobby[12]\\..*"), output);
    }

    @Test
    void antiMistouchSendsOnASecondUseWithinTheInterval() {
        String output = run("join Amy game1", "chat Amy /besthub antimistouch", "chat Amy /lobby");
        assertTrue(output.contains("Use the command again within 5 seconds") && !output.contains("Amy -> "), output);
        assertTrue(run("chat Amy /lobby").contains("Amy -> lobby"));
    }

    @Test
    void antiMistouchRemindsAgainAfterTheInterval() throws IOException {
        try {
            setConfig("Interval: 5", "Interval: 0");
            String output = run("join Ivy game1", "chat Ivy /besthub antimistouch", "chat Ivy /lobby", "chat Ivy /lobby");
            // With an interval of 0 the second /lobby already falls outside the window, so it
            // reminds again instead of sending; splitting on the phrase gives 3 parts for 2
            // reminders.
            assertTrue(output.split("Use the command again").length == 3 && !output.contains("Ivy -> "), output);
        } finally {
            setConfig("Interval: 0", "Interval: 5");
        }
    }

    @Test
    void bannedServerIsRefusedAsTheReloadedConfigSays() throws IOException {
        String output = run("join Ben login", "chat Ben /lobby");
        assertTrue(output.contains("[Ben] [BestHub] You can't use this command on this server.") && !output.contains("Ben -> "), output);
        try {
            // Bans game1 instead of login to show that the reloaded list, not the one read at
            // start, is used.
            setConfig("- login", "- game1");
            output = run("join Kim game1", "chat Kim /lobby");
            assertTrue(output.contains("[Kim] [BestHub] You can't use this command on this server.") && !output.contains("Kim -> "), output);
        } finally {
            setConfig("- game1", "- login");
        }
    }

    @Test
    void serverTheProxyLacksFails() {
        // Copy of the server map, so the lobbies removed below can be put back in finally.
        Map<String, ServerInfo> servers = Map.copyOf(proxy.getServers());
        try {
            // Removes both lobbies from the proxy's live map, so whichever one is chosen cannot be
            // found.
            proxy.getServers().keySet().removeAll(List.of("lobby1", "lobby2"));
            String output = run("join Fay game1", "chat Fay /lobby");
            assertTrue(output.matches("(?s).*\\[Fay] \\[BestHub] Could not send you to lobby[12]\\..*") && !output.contains("Fay -> "), output);
        } finally {
            proxy.getServers().putAll(servers);
        }
    }
}
