// Stand-in Bukkit game server (stubs/bukkit): a plain console server, not a game.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server: java -jar &lt;this jar&gt; &lt;plug-in jar&gt;... reads one line at a time from standard input
 * (see the README) and prints a line for each thing a player would see or feel.
 */
public class CraftServer implements Server {
    private static final String END = new String("end of input");
    private final File root;
    private final Consumer<String> out;
    private final CraftPluginManager pluginManager = new CraftPluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    /** Permissions by lower-case player name, kept while the player is offline; null stands for op. */
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) { print(message); }

        @Override
        public void sendMessage(String[] messages) { Arrays.stream(messages).forEach(this::sendMessage); }

        @Override
        public boolean hasPermission(String name) { return true; }

        @Override
        public boolean isOp() { return true; }

        @Override
        public String getName() { return "CONSOLE"; }
    };

    /** A server whose plug-ins keep their data under root/plugins and whose lines go to out. */
    public CraftServer(File root, Consumer<String> out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
        world("world");
    }

    public static void main(String[] args) throws Exception {
        PrintStream stdout = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        CraftServer server = new CraftServer(new File("."), stdout::println);
        for (String jar : args) {
            server.pluginManager.load(new File(jar));
        }
        server.enablePlugins();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        for (String line = ""; line != END; line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS)) {
            if (line != null && !line.isBlank()) {
                server.handle(line);
            }
            if (System.nanoTime() >= nextTick) {
                server.tick();
                nextTick += 50_000_000L;
            }
        }
        server.shutdown();
        System.exit(0);
    }

    public File getRoot() { return root; }

    public void print(String line) { out.accept(line); }

    public Plugin load(File jar) throws Exception { return pluginManager.load(jar); }

    public void enablePlugins() {
        for (Plugin plugin : pluginManager.getPlugins()) {
            try {
                pluginManager.enablePlugin(plugin);
            } catch (Throwable e) {
                print("Error occurred while enabling " + plugin);
                e.printStackTrace();
            }
        }
    }

    public void tick() { scheduler.tick(); }

    public void shutdown() {
        for (Plugin plugin : pluginManager.getPlugins()) {
            pluginManager.disablePlugin(plugin);
        }
        scheduler.shutdown();
    }

    /** Whether the player holds the permission or is an op, who holds all; a null permission asks for op. */
    boolean hasPermission(String player, String permission) {
        Set<String> held = permissions.getOrDefault(player.toLowerCase(), Collections.emptySet());
        return held.contains(null) || permission != null && held.contains(permission);
    }

    void addCommand(PluginCommand command) {
        commands.put(command.getName().toLowerCase(), command);
        command.getAliases().forEach(alias -> commands.putIfAbsent(alias.toLowerCase(), command));
    }

    /** Runs a command line, without its slash, as the sender. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Fires the event; prints "cancelled" and answers false where a listener cancelled it. */
    private boolean fire(Event event) {
        pluginManager.callEvent(event);
        boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
        if (cancelled) {
            print("cancelled");
        }
        return !cancelled;
    }

    private CraftWorld world(String name) { return worlds.computeIfAbsent(name, n -> new CraftWorld(this, n)); }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** One line of console input; the README lists them. */
    public void handle(String line) {
        String[] a = line.trim().split(" +");
        try {
            switch (a[0]) {
                case "join" -> join(a[1], a.length > 2 ? a[2] : "world");
                case "quit" -> {
                    PlayerQuitEvent event = new PlayerQuitEvent(player(a[1]), "§e" + player(a[1]).getName() + " left the game");
                    fire(event);
                    players.remove(a[1].toLowerCase());
                    if (event.getQuitMessage() != null) {
                        print(event.getQuitMessage());
                    }
                }
                case "op", "perm" -> permissions.computeIfAbsent(a[1].toLowerCase(), n -> new HashSet<>()).add(a[0].equals("op") ? null : a[2]);
                case "chat" -> chat(player(a[1]), line.trim().split(" +", 3)[2]);
                case "use" -> fire(new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_AIR, player(a[1]).getInventory().getItem(Integer.parseInt(a[2]))));
                case "click" -> fire(new InventoryClickEvent(player(a[1]), Integer.parseInt(a[2])));
                case "drop" -> {
                    if (fire(new PlayerDropItemEvent(player(a[1])))) {
                        player(a[1]).getInventory().setItem(Integer.parseInt(a[2]), null);
                    }
                }
                case "pickup" -> {
                    CraftInventory inventory = (CraftInventory) player(a[1]).getInventory();
                    if (fire(new PlayerPickupItemEvent(player(a[1]))) && inventory.firstEmpty() >= 0) {
                        inventory.setItem(inventory.firstEmpty(), new ItemStack(Material.valueOf(a[2])));
                    }
                }
                case "open" -> {
                    Inventory inventory = new CraftInventory(InventoryType.valueOf(a[2]), 27, a[2], null);
                    if (fire(new InventoryOpenEvent(player(a[1]), inventory))) {
                        player(a[1]).openInventory(inventory);
                    }
                }
                case "place" -> {
                    CraftWorld.CraftBlock block = (CraftWorld.CraftBlock) player(a[1]).getLocation().getBlock();
                    if (fire(new BlockPlaceEvent(block, player(a[1])))) {
                        block.setType(Material.valueOf(a[2]));
                    }
                }
                case "break" -> {
                    CraftWorld.CraftBlock block = (CraftWorld.CraftBlock) player(a[1]).getLocation().getBlock();
                    if (fire(new BlockBreakEvent(block, player(a[1])))) {
                        block.setType(Material.AIR);
                    }
                }
                case "setblock" -> ((CraftWorld.CraftBlock) world(a[1]).getBlockAt(new Location(null, Double.parseDouble(a[2]),
                        Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0))).setType(Material.valueOf(a[5]));
                case "move" -> {
                    CraftPlayer player = player(a[1]);
                    Location from = player.getLocation();
                    Location to = new Location(from.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), from.getYaw(), from.getPitch());
                    if (fire(new PlayerMoveEvent(player, from, to)) && player.getLocation() == from) {
                        player.setLocation(to);
                    }
                }
                case "jump" -> {
                    PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(player(a[1]), !player(a[1]).isFlying());
                    if (fire(event)) {
                        player(a[1]).setFlying(event.isFlying());
                    }
                }
                case "damage" -> damage(a[2].equals("block")
                        ? new EntityDamageByBlockEvent(player(a[1]).getLocation().getBlock(), player(a[1]), DamageCause.CONTACT, 1)
                        : new EntityDamageEvent(player(a[1]), DamageCause.valueOf(a[2]), 1));
                case "hit" -> damage(new EntityDamageByEntityEvent(player(a[1]), player(a[2]), DamageCause.ENTITY_ATTACK, 1));
                case "die" -> {
                    PlayerDeathEvent event = new PlayerDeathEvent(player(a[1]), player(a[1]).getName() + " died");
                    fire(event);
                    if (event.getDeathMessage() != null) {
                        print(event.getDeathMessage());
                    }
                }
                case "hunger" -> {
                    FoodLevelChangeEvent event = new FoodLevelChangeEvent(player(a[1]), player(a[1]).getFoodLevel() - 1);
                    if (fire(event)) {
                        player(a[1]).setFoodLevel(event.getFoodLevel());
                        player(a[1]).tell("food", String.valueOf(event.getFoodLevel()));
                    }
                }
                case "spawn" -> {
                    Location at = world(a[1]).getSpawnLocation();
                    if (fire(new CreatureSpawnEvent(a[2].equals("monster") ? new CraftEntity.CraftMonster(at) : new CraftEntity.CraftAnimals(at)))) {
                        print("[" + a[1] + "] (spawned) " + a[2]);
                    }
                }
                case "burn" -> {
                    if (fire(new BlockBurnEvent(world(a[1]).getBlockAt(world(a[1]).getSpawnLocation())))) {
                        print("[" + a[1] + "] (burnt) a block");
                    }
                }
                case "weather" -> {
                    if (fire(new WeatherChangeEvent(world(a[1])))) {
                        world(a[1]).toggleWeather();
                    }
                }
                case "ping" -> {
                    ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
                    fire(event);
                    print("(motd) " + event.getMotd());
                }
                default -> dispatch(console, line);
            }
        } catch (RuntimeException e) {
            print("Error in line '" + line + "': " + e);
        }
    }

    private void join(String name, String worldName) {
        if (players.containsKey(name.toLowerCase())) {
            throw new IllegalArgumentException(name + " is online already");
        }
        CraftPlayer player = new CraftPlayer(this, name, world(worldName).getSpawnLocation());
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        fire(event);
        if (event.getJoinMessage() != null) {
            print(event.getJoinMessage());
        }
    }

    private void chat(CraftPlayer player, String text) {
        if (text.startsWith("/")) {
            if (fire(new PlayerCommandPreprocessEvent(player, text))) {
                dispatch(player, text.substring(1));
            }
            return;
        }
        // This event is fired in line on the calling thread, whereas on a Bukkit server a player's
        // chat event is asynchronous and its listeners run off the main thread.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text, new LinkedHashSet<>(players.values()));
        if (fire(event)) {
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
            }
        }
    }

    private void damage(EntityDamageEvent event) {
        if (fire(event)) {
            CraftPlayer player = (CraftPlayer) event.getEntity();
            player.setHealth(player.getHealth() - event.getDamage());
        }
    }

    @Override
    public String getVersion() { return "stand-in (MC: 1.12.2)"; }

    @Override
    public GameMode getDefaultGameMode() { return GameMode.SURVIVAL; }

    @Override
    public CraftPluginManager getPluginManager() { return pluginManager; }

    @Override
    public BukkitScheduler getScheduler() { return scheduler; }

    @Override
    public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableCollection(players.values()); }

    /** The online player of that name, any case, or else the first whose name starts with it. */
    @Override
    public Player getPlayer(String name) {
        String lower = name.toLowerCase();
        return players.containsKey(lower) ? players.get(lower)
                : players.values().stream().filter(p -> p.getName().toLowerCase().startsWith(lower)).findFirst().orElse(null);
    }

    @Override
    public CraftWorld getWorld(String name) { return worlds.get(name); }

    @Override
    public ConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public ScoreboardManager getScoreboardManager() { return CraftScoreboard::new; }

    @Override
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(InventoryType.CHEST, size, title, null);
    }
}
