/*
 * On join, turns flight on for a player whose current world is listed for the auto-flight
 * function, but only while its switch is on and the player has the fly command permission.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AutoFlightFunction extends Function implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        if (getFunctionSwitch(ConfigType.CONFIG, FunctionType.AUTO_FLIGHT)) {
            String worldName = p.getWorld().getName();

            if (getFunctionWorlds(ConfigType.CONFIG, FunctionType.AUTO_FLIGHT).contains(worldName)) {

                if (p.hasPermission("ultimatelobby.command.fly")) {
                    // Flight must be allowed before setFlying(true), which Bukkit rejects
                    // otherwise; 0.1 is Bukkit's default fly speed.
                    p.setAllowFlight(true);
                    p.setFlying(true);
                    p.setFlySpeed(0.1F);
                }


            }
        }
    }


}
