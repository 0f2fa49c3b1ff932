/*
 * Stops every weather change in the worlds listed for WEATHER_LOCK, when that switch is on. Each
 * world keeps whatever weather it had when the lock took effect.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherLockFunction extends Function implements Listener {

    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e) {

        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.WEATHER_LOCK)) {
            return;
        }
        if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.WEATHER_LOCK).contains(e.getWorld().getName())) {
            return;
        }

        // This cancels changes in both directions, so rain can neither start nor stop.
        e.setCancelled(true);
    }
}
