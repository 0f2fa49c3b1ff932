/*
 * On each move in an enabled world, compares the block at the destination with
 * Functions.Launch_Pad.Material. On a match, sets the player's velocity to their look direction
 * scaled by Power, with Y replaced by Height.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Stepping on the configured block launches the player along their look.
 */
public class LaunchPadFunction extends Function implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();

        if (!isFunctionEnabled(ConfigType.CONFIG, FunctionType.LAUNCH_PAD, player.getWorld().getName())) {
            return;
        }

        // A pressure plate fills the block that the player's feet stand in.
        if (e.getTo().getBlock().getType() != Material.valueOf(getConfig().getString("Functions.Launch_Pad.Material"))) {
            return;
        }

        // setY overrides the vertical part of the look direction, so looking down still launches
        // upward. For example, with Power 2 and Height 1, a level look along +Z gives 0, 1, 2.
        player.setVelocity(player.getLocation().getDirection()
                .multiply(getConfig().getDouble("Functions.Launch_Pad.Power"))
                .setY(getConfig().getDouble("Functions.Launch_Pad.Height")));
    }
}
