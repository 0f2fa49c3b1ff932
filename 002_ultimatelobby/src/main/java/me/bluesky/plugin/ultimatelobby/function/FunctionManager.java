/*
 * Starts every lobby feature by constructing each feature object and passing it to one of two
 * registerFunctions overloads. Listener features go to the server's plugin manager so their event
 * handlers fire, and BukkitRunnable features are scheduled as repeating timers on the main server
 * thread. loadFunctions does both in one call, while loadListener and loadTasks split the same two
 * lists. A caller should use either loadFunctions alone or the pair, not both, or each feature is
 * registered twice. All registration and scheduling go through the shared static plugin reference.
 */
package me.bluesky.plugin.ultimatelobby.function;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.config.ConfigHelper;
import me.bluesky.plugin.ultimatelobby.function.functions.Chat.AntiSwearWordsFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Chat.ChatFormatFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Chat.CommandBlacklist;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.AnnouncementFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.AutoFlightFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.FoodLevelChangeFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.InventoryFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.LobbyItemsFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.LoginTeleportFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.ModeActionBarFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.OpenInventoryFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.PlayerHideFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.PlayerJoinQuitMessageFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.PromptFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.ScoreboardFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Player.VoidReturnFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.Server.ServerMotd;
import me.bluesky.plugin.ultimatelobby.function.functions.TabList.TabListFunctionManager;
import me.bluesky.plugin.ultimatelobby.function.functions.Update.UpdateFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.BlockFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.CreatureSpawnFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.DamageFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.DisableDeathFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.DoubleJumpFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.FlameSpreadFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.LaunchPadFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.TimeLockFunction;
import me.bluesky.plugin.ultimatelobby.function.functions.World.WeatherLockFunction;

import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

/** 功能管理器
 *
 */
public class FunctionManager {

    /**
     * Captured once, when the class is first initialised, so Main.getInstance() must already
     * return the live plugin before any method here is first called; every listener and timer is
     * tied to this instance.
     */
    static Main plugin = Main.getInstance();

    /**
     * 加载功能
     */
    public static void loadFunctions() {
        //Listeners
        registerFunctions(new AntiSwearWordsFunction());
        // Each listener is a fresh instance, and because they extend Function their field
        // initialisers keep the plugin, server and main config references returned at this moment,
        // so ConfigHelper must already be loaded.
        registerFunctions(new AutoFlightFunction());
        registerFunctions(new BlockFunction());
        registerFunctions(new ChatFormatFunction());
        registerFunctions(new CreatureSpawnFunction());
        registerFunctions(new DamageFunction());
        registerFunctions(new DisableDeathFunction());
        registerFunctions(new DoubleJumpFunction());
        registerFunctions(new FoodLevelChangeFunction());
        registerFunctions(new InventoryFunction());
        registerFunctions(new LaunchPadFunction());
        registerFunctions(new LobbyItemsFunction());
        registerFunctions(new LoginTeleportFunction());
        registerFunctions(new OpenInventoryFunction());
        registerFunctions(new PlayerHideFunction());
        registerFunctions(new PlayerJoinQuitMessageFunction());
        registerFunctions(new PromptFunction());
        registerFunctions(new UpdateFunction());
        registerFunctions(new VoidReturnFunction());
        registerFunctions(new WeatherLockFunction());
        registerFunctions(new FlameSpreadFunction());
        registerFunctions(new CommandBlacklist());
        registerFunctions(new ServerMotd());

        //Tasks
        registerFunctions(new ScoreboardFunction(), 0L,
                ConfigHelper.getScoreboard().getInt("Scoreboard.Refresh_Interval") * 20L);
        // Configured intervals are in seconds and multiplied by 20 to get ticks; the 20L literal
        // widens the int from getInt to long. For example, a Refresh_Interval of 3 gives a period
        // of 60 ticks, starting without delay. A missing key reads as 0, which gives a period of
        // 0.
        registerFunctions(new TabListFunctionManager(), 0L,
                ConfigHelper.getTablist().getInt("TabList.Refresh_Interval") * 20L);
        // Time lock and the mode action bar use a fixed 20-tick period, about once per second at
        // full tick rate, and read no interval setting.
        registerFunctions(new TimeLockFunction(), 0L, 20L);
        registerFunctions(new AnnouncementFunction(), 0L,
                ConfigHelper.getAnnouncement().getInt("Announcement.Interval") * 20L);
        registerFunctions(new ModeActionBarFunction(), 0L, 20L);
    }

    /**
     * 加载功能的事件监听器
     *
     * @deprecated 您现在可以通过loadFunctions()加载任何内容
     */
    @Deprecated
    public static void loadListener(){
        // Holds the same listener list as loadFunctions, and every call constructs and registers
        // new instances, so running this after loadFunctions would make each handler run twice per
        // event.
        registerFunctions(new AntiSwearWordsFunction());
        registerFunctions(new AutoFlightFunction());
        registerFunctions(new BlockFunction());
        registerFunctions(new ChatFormatFunction());
        registerFunctions(new CreatureSpawnFunction());
        registerFunctions(new DamageFunction());
        registerFunctions(new DisableDeathFunction());
        registerFunctions(new DoubleJumpFunction());
        registerFunctions(new FoodLevelChangeFunction());
        registerFunctions(new InventoryFunction());
        registerFunctions(new LaunchPadFunction());
        registerFunctions(new LobbyItemsFunction());
        registerFunctions(new LoginTeleportFunction());
        registerFunctions(new OpenInventoryFunction());
        registerFunctions(new PlayerHideFunction());
        registerFunctions(new PlayerJoinQuitMessageFunction());
        registerFunctions(new PromptFunction());
        registerFunctions(new UpdateFunction());
        registerFunctions(new VoidReturnFunction());
        registerFunctions(new WeatherLockFunction());
        registerFunctions(new FlameSpreadFunction());
        registerFunctions(new CommandBlacklist());
        registerFunctions(new ServerMotd());
    }

    /**
     * 加载功能的任务
     */
    public static void loadTasks() {
        // Holds the same tasks and intervals as loadFunctions; each call schedules new runnables
        // and reads the interval keys again at that point.
        registerFunctions(new ScoreboardFunction(), 0L,
                ConfigHelper.getScoreboard().getInt("Scoreboard.Refresh_Interval") * 20L);
        registerFunctions(new TabListFunctionManager(), 0L,
                ConfigHelper.getTablist().getInt("TabList.Refresh_Interval") * 20L);
        registerFunctions(new TimeLockFunction(), 0L, 20L);
        registerFunctions(new AnnouncementFunction(), 0L,
                ConfigHelper.getAnnouncement().getInt("Announcement.Interval") * 20L);
        registerFunctions(new ModeActionBarFunction(), 0L, 20L);
    }

    /**
     * 将侦听器注册到服务器的插件管理器.
     *
     * @param listener The listener.
     */
    public static void registerFunctions(Listener listener) {
        // Registers every @EventHandler method of the listener against this plugin; Bukkit drops
        // these registrations when the plugin is disabled.
        plugin.getServer().getPluginManager().registerEvents(listener, plugin);
    }

    /**
     * 执行任务
     *
     * @param task BukkitRunnable
     * @param delay 延迟
     * @param period 周期
     */
    public static void registerFunctions(BukkitRunnable task, long delay, long period) {
        // Delay and period are in server ticks, and the runnable repeats on the main thread. A
        // BukkitRunnable can be scheduled only once, so passing an already scheduled instance here
        // throws IllegalStateException.
        task.runTaskTimer(plugin, delay, period);
    }

}
