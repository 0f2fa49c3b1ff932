/*
 * On join, if the lobby-point switch is on for the player's world, teleports the player to the
 * location that SpawnCommand holds. While that location is null, nothing happens and the player
 * stays where the server placed them.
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
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sends joining players to the lobby point, once /setlobby has stored one.
 */
public class LoginTeleportFunction extends Function implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        if (!isFunctionEnabled(ConfigType.CONFIG, FunctionType.LOBBY_POINT_TELEPORT, player.getWorld().getName())) {
            return;
        }

        Location lobbyPoint = SpawnCommand.getLobbyPoint();
        // Null means no lobby point has been stored yet.
        if (lobbyPoint != null) {
            player.teleport(lobbyPoint);
        }
    }
}
