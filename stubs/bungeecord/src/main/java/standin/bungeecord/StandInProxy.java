// Stand-in for the BungeeCord proxy: a console that runs proxy plug-ins through the real bungeecord-api PluginManager.
package standin.bungeecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class StandInProxy extends ProxyServer {
    private final PrintStream out;
    private final File pluginsFolder;
    private final Logger logger = Logger.getLogger("StandInProxy");
    private final Map<String, ServerInfo> servers = new LinkedHashMap<>();
    private final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
    private final CommandSender console;
    private final PluginManager pluginManager;
    private final ProxyConfig config = (ProxyConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ProxyConfig.class},
            (self, method, args) -> method.getReturnType() == boolean.class ? false : null); // offline mode, no command logging

    public static void main(String[] args) throws IOException {
        List<File> jars = new ArrayList<>();
        List<String> serverNames = new ArrayList<>();
        for (String arg : args) {
            if (arg.endsWith(".jar")) jars.add(new File(arg)); else serverNames.add(arg);
        }
        StandInProxy proxy = new StandInProxy(new File("plugins"), serverNames.isEmpty() ? List.of("lobby1", "lobby2", "game1") : serverNames, System.out);
        proxy.enablePlugins(jars);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) proxy.handle(line);
        proxy.stop();
        System.exit(0); // as the proxy does once its plug-ins are disabled
    }

    public StandInProxy(File pluginsFolder, List<String> serverNames, PrintStream out) {
        this.out = out;
        this.pluginsFolder = pluginsFolder;
        logger.setUseParentHandlers(false);
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] " + getFormatter().formatMessage(record));
                if (record.getThrown() != null) record.getThrown().printStackTrace(out);
            }
            @Override public void flush() { out.flush(); }
            @Override public void close() { }
        };
        handler.setFormatter(new SimpleFormatter());
        logger.addHandler(handler);
        for (String name : serverNames) servers.put(name, server(name));
        console = new StandInSender(this, "CONSOLE", null).as(CommandSender.class);
        ProxyServer.setInstance(this);
        pluginManager = new PluginManager(this);
    }

    /** Loads and enables the given plug-in jars, as a proxy does with the jars of its plugins folder. */
    public void enablePlugins(List<File> jars) throws IOException {
        Path folder = Files.createTempDirectory("standin-plugins");
        folder.toFile().deleteOnExit();
        for (File jar : jars) {
            Path copy = Files.copy(jar.toPath(), folder.resolve(jar.getName()));
            copy.toFile().deleteOnExit();
        }
        pluginManager.detectPlugins(folder.toFile());
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
    }

    /** Runs one console line: join, perm, chat, or a console command. */
    public void handle(String line) {
        String[] words = line.trim().split(" +", 3);
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> join(words[1], words[2]);
                case "perm" -> player(words[1]).setPermission(words[2], true);
                case "chat" -> {
                    if (!words[2].startsWith("/")) print("<" + words[1] + "> " + words[2]);
                    else if (!pluginManager.dispatchCommand(player(words[1]), words[2].substring(1))) print("Unknown command: " + words[2]);
                }
                default -> {
                    if (!pluginManager.dispatchCommand(console, line.trim())) print("Unknown command: " + line.trim());
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            print("Usage: join <player> <server> | perm <player> <permission> | chat <player> /<command> | <console command>");
        } catch (IllegalArgumentException e) {
            print(e.getMessage());
        }
    }

    private void join(String name, String serverName) {
        ServerInfo server = servers.get(serverName);
        if (server == null) throw new IllegalArgumentException("No server " + serverName);
        ProxiedPlayer player = players.get(name);
        if (player != null) {
            player.connect(server);
            return;
        }
        players.put(name, new StandInSender(this, name, server).as(ProxiedPlayer.class));
        print(name + " joined " + serverName);
    }

    private ProxiedPlayer player(String name) {
        ProxiedPlayer player = players.get(name);
        if (player == null) throw new IllegalArgumentException("No player " + name + " (join first)");
        return player;
    }

    private ServerInfo server(String name) {
        return (ServerInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServerInfo.class}, (self, method, args) -> switch (method.getName()) {
            case "getName", "toString" -> name;
            case "getPlayers" -> players.values().stream().filter(p -> p.getServer().getInfo() == self).toList();
            case "equals" -> self == args[0];
            case "hashCode" -> name.hashCode();
            // Any other ServerInfo method, such as getAddress or sendData, throws here, unlike
            // BungeeCord's server entries.
            default -> throw new UnsupportedOperationException(method.getName());
        });
    }

    void print(String line) {
        out.println(line);
    }

    @Override public String getName() { return "BungeeCord stand-in"; }
    @Override public String getVersion() { return "stand-in for bungeecord-api 1.21"; }
    /**
     * Returns the key itself, unlike BungeeCord, which looks it up in its message bundle and
     * formats it with args.
     */
    @Override public String getTranslation(String name, Object... args) { return name; }
    @Override public Logger getLogger() { return logger; }
    @Override public Collection<ProxiedPlayer> getPlayers() { return players.values(); }
    @Override public ProxiedPlayer getPlayer(String name) { return players.get(name); }
    @Override public ProxiedPlayer getPlayer(UUID uuid) { return players.values().stream().filter(p -> p.getUniqueId().equals(uuid)).findFirst().orElse(null); }
    @Override public Map<String, ServerInfo> getServers() { return servers; }
    @Override public ServerInfo getServerInfo(String name) { return servers.get(name); }
    @Override public PluginManager getPluginManager() { return pluginManager; }
    /**
     * This is null here and the setter throws, whereas BungeeCord's proxy holds a configuration
     * adapter that plug-ins can read or replace.
     */
    @Override public ConfigurationAdapter getConfigurationAdapter() { return null; }
    @Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { throw new UnsupportedOperationException(); }
    @Override public ReconnectHandler getReconnectHandler() { return null; }
    @Override public void setReconnectHandler(ReconnectHandler handler) { throw new UnsupportedOperationException(); }
    /**
     * Prints the reason instead of kicking each player with it, as BungeeCord does.
     */
    @Override public void stop(String reason) { print(reason); stop(); }
    @Override public void registerChannel(String channel) { }
    @Override public void unregisterChannel(String channel) { }
    @Override public Collection<String> getChannels() { return List.of(); }
    @Override public String getGameVersion() { return "1.21"; }
    @Override public int getProtocolVersion() { return 0; }
    @Override public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return server(name); }
    @Override public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return server(name); }
    @Override public CommandSender getConsole() { return console; }
    @Override public File getPluginsFolder() { return pluginsFolder; }
    /**
     * There is no scheduler, so a plug-in that schedules tasks through BungeeCord gets null here.
     */
    @Override public TaskScheduler getScheduler() { return null; }
    @Override public int getOnlineCount() { return players.size(); }
    @Override public void broadcast(String message) { console.sendMessage(message); players.values().forEach(p -> p.sendMessage(message)); }
    @Override public void broadcast(BaseComponent... message) { broadcast(BaseComponent.toLegacyText(message)); }
    @Override public void broadcast(BaseComponent message) { broadcast(message.toLegacyText()); }
    @Override public Collection<String> getDisabledCommands() { return List.of(); }
    @Override public ProxyConfig getConfig() { return config; }
    /**
     * Case-sensitive prefix match with no exact-name shortcut, unlike BungeeCord, which returns an
     * exact match first and otherwise compares names case-insensitively.
     */
    @Override public Collection<ProxiedPlayer> matchPlayer(String partialName) { return players.values().stream().filter(p -> p.getName().startsWith(partialName)).toList(); }
    @Override public Title createTitle() { return null; }
    @Override public Unsafe unsafe() { return null; }

    /** Disables every plug-in, as the proxy does when it stops. */
    @Override
    public void stop() {
        List<Plugin> plugins = new ArrayList<>(pluginManager.getPlugins());
        // Goes from last to first, as BungeeCord does, but players are not disconnected and the
        // JVM keeps running; main exits only after this returns.
        for (int i = plugins.size() - 1; i >= 0; i--) {
            plugins.get(i).onDisable();
            pluginManager.unregisterCommands(plugins.get(i));
            pluginManager.unregisterListeners(plugins.get(i));
        }
    }
}
