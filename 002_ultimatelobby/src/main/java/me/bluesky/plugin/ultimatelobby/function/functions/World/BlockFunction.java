/*
 * Blocks players from placing or breaking blocks in the configured worlds. The two handlers follow
 * the same chain of checks, each with its own switch, world list and bypass permission. The event
 * is cancelled only when the function is on and the player's world is listed. Operators,
 * permission holders and players whose build flag is set are let through. A blocked player is sent
 * a language message.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;
import me.bluesky.plugin.ultimatelobby.utils.Player.BuildUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockFunction extends Function implements Listener {

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        Player player = e.getPlayer();

        // The switch is checked before the world list, so a disabled function never reads the
        // world list.
        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.PLACE_BLOCK)) {
            return;
        }

        if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.PLACE_BLOCK).contains(player.getWorld().getName())) {
            return;
        }

        // Operators pass here even without the bypass permission.
        if (player.isOp()) {
            return;
        }

        if (player.hasPermission("ultimatelobby.bypass.block.place")) {
            return;
        }

        // The build flag is kept in BuildUtils per player, so a player with it set passes in every
        // listed world.
        if (BuildUtils.getPlayerBuild(player)) {
            return;
        }

        // Cancelling comes before the message, so the block is kept even if building the message
        // fails.
        e.setCancelled(true);

        SendMessageUtils.SendMessageToPlayer(player,
                new String[]{LangUtils.getConfigLangMessage("Listener.Block.Place")});
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player player = e.getPlayer();

        // Same as onPlace, but it uses the BREAK_BLOCK switch, world list and permission.
        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.BREAK_BLOCK)) {
            return;
        }

        if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.BREAK_BLOCK).contains(player.getWorld().getName())) {
            return;
        }

        if (player.isOp()) {
            return;
        }

        if (player.hasPermission("ultimatelobby.bypass.block.break")) {
            return;
        }

        if (BuildUtils.getPlayerBuild(player)) {
            return;
        }
        // Cancelling a break leaves the block in place and stops its drops.
        e.setCancelled(true);

        SendMessageUtils.SendMessageToPlayer(player,
                new String[]{LangUtils.getConfigLangMessage("Listener.Block.Break")});
    }
}
