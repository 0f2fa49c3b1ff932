/*
 * Reports build mode by checking whether BuildCommand's shared buildStats holds a non-null entry
 * for the player.
 */
package me.bluesky.plugin.ultimatelobby.utils.Player;

import me.bluesky.plugin.ultimatelobby.command.commands.BuildCommand;

import org.bukkit.entity.Player;

public class BuildUtils {
    public static boolean getPlayerBuild(Player player) {
        return BuildCommand.buildStats.get(player) != null;
    }
}
