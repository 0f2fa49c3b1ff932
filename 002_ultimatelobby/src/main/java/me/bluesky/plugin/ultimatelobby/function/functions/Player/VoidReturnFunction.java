/*
 * On every move in an enabled world, compares the destination's Y with
 * Functions.Void_Return.Height. Once Y is strictly below it, teleports the player to the lobby
 * point, or to the world's spawn while no point is set.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.command.commands.SpawnCommand;
import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * A player who falls below Height goes back to the lobby point, or to the world's spawn while none is set.
 */
public class VoidReturnFunction extends Function implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();

        if (!isFunctionEnabled(ConfigType.CONFIG, FunctionType.VOID_RETURN, player.getWorld().getName())) {
            return;
        }

        // Equal counts as safe: with Height 0, a move to Y 0 is ignored and a move to Y -1 sends
        // the player back.
        if (e.getTo().getY() >= getConfig().getDouble("Functions.Void_Return.Height")) {
            return;
        }

        Location lobbyPoint = SpawnCommand.getLobbyPoint();
        player.teleport(lobbyPoint != null ? lobbyPoint : player.getWorld().getSpawnLocation());
    }
}
