package me.bluesky.plugin.ultimatelobby;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test runs the plug-in from target/classes, with its own classes and data folder, on the
 * stand-in server beside a second plug-in, and talks to it by console lines.
 */
abstract class LobbyTest {

    /** What the update look-up answers, in-process: no test reaches the network. */
    static volatile String latestVersion = "1.0.0";
    /** Released as the look-up closes its answer, after the plug-in has acted on it. */
    static final Semaphore lookedUp = new Semaphore(0);

    static {
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(latestVersion.getBytes()) {
                            @Override
                            public void close() {
                                lookedUp.release();
                            }
                        };
                    }
                };
            }
        });
    }

    public static class OtherPlugin extends JavaPlugin {
    }

    @TempDir
    File folder;
    final List<String> out = new CopyOnWriteArrayList<>();
    CraftServer server;

    @BeforeEach
    void start() throws Exception {
        lookedUp.drainPermits();
        server = new CraftServer(folder, out::add);
        server.load(new File("target/classes"));
        server.load(new File("target/test-classes/other"));
        server.enablePlugins();
        assertTrue(lookedUp.tryAcquire(5, TimeUnit.SECONDS));
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    /** Runs console lines and answers what they printed, a line each. */
    String run(String... lines) {
        out.clear();
        for (String line : lines) {
            server.handle(line);
        }
        return String.join("\n", out);
    }

    String tick(int ticks) {
        out.clear();
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        return String.join("\n", out);
    }

    /** Sets a value in a data file and reloads the plug-in's files. */
    void set(String file, String path, Object value) throws Exception {
        File data = new File(folder, "plugins/UltimateLobby/" + file);
        YamlConfiguration yaml = new YamlConfiguration();
        yaml.load(data);
        yaml.set(path, value);
        yaml.save(data);
        run("ultimatelobby reload");
    }

    void assertPrints(String expected, String... lines) {
        String printed = run(lines);
        assertTrue(printed.contains(expected), () -> "expected «" + expected + "» in:\n" + printed);
    }

    void assertNotPrinted(String unexpected, String... lines) {
        String printed = run(lines);
        assertFalse(printed.contains(unexpected), () -> "unexpected «" + unexpected + "» in:\n" + printed);
    }

    /** Waits for a line that an async task prints. */
    void await(String expected) throws InterruptedException {
        for (int i = 0; i < 100 && String.join("\n", out).indexOf(expected) < 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(String.join("\n", out).contains(expected), () -> "expected «" + expected + "» in:\n" + out);
    }
}
