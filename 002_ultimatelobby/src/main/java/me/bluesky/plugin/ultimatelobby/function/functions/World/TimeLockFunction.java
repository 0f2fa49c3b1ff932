/*
 * Holds the listed worlds at a fixed day or night time each time the task runs, when the TIME_LOCK
 * switch is on. World names and the lock type come from the config. Worlds that are not loaded are
 * skipped.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.TimeType;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeLockFunction extends BukkitRunnable {

    /**
     * A single Function is made per task instance and reused on every run to read the switch and
     * the config.
     */
    Function function = new Function();

    @Override
    public void run() {
        if (function.getFunctionSwitch(ConfigType.CONFIG, FunctionType.TIME_LOCK)) {
            // The world list is read from the config again on each pass, so edits take effect on
            // the next run.
            for (int i = 0; i < function.getConfig().getStringList("Functions.Time_Lock.Worlds").size(); i++) {
                // Bukkit.getWorld gives null for a name that isn't loaded. Those entries are
                // skipped, not treated as errors.
                if (Bukkit.getWorld(function.getConfig().getStringList("Functions.Time_Lock.Worlds").get(i)) != null) {
                    World world = Bukkit.getWorld(function.getConfig().getStringList("Functions.Time_Lock.Worlds").get(i));
                    // The two type checks are separate and ignore case. A Type such as "dusk",
                    // which is neither value, leaves the world's time unchanged.
                    if (function.getConfig().getString("Functions.Time_Lock.Type").equalsIgnoreCase("DAY")) {
                        world.setTime(TimeType.DAY.toTick());
                    }
                    if (function.getConfig().getString("Functions.Time_Lock.Type").equalsIgnoreCase("NIGHT")) {
                        world.setTime(TimeType.NIGHT.toTick());
                    }
                }
            }
        }
    }
}
