/*
 * Teleports a player with ultimatelobby.command.spawn to the lobby point that SetLobbyCommand
 * stored, or tells them it is not set. getLobbyPoint rebuilds the Location from config.yml on
 * every call, so a newly set or reloaded point takes effect without a restart.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.ConfigHelper;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SpawnCommand extends Command {

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        if (isConsole(sender)) {
            SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Error.ExecutedByConsole"));
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("ultimatelobby.command.spawn")) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
            return true;
        }

        Location lobbyPoint = getLobbyPoint();
        // A world that is not loaded is reported the same way as a point that was never set.
        if (lobbyPoint == null) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Command.Spawn.NotSet"));
            return true;
        }

        player.teleport(lobbyPoint);
        return true;
    }

    /**
     * @return Location the Lobby_Point that /setlobby stored, or null when none is set or its world is not loaded
     */
    public static Location getLobbyPoint() {
        FileConfiguration config = ConfigHelper.getConfig();
        String worldName = config.getString("Lobby_Point.World");
        // No World key and a world that is not loaded both end as null, so callers see only one
        // "not set" case.
        World world = worldName == null ? null : Bukkit.getWorld(worldName);
        if (world == null) {
            return null;
        }
        // Missing coordinate keys read as 0.0 through getDouble's default; yaw and pitch come back
        // as doubles and are narrowed, so a stored yaw of 90.0 becomes 90.0f.
        return new Location(world, config.getDouble("Lobby_Point.X"), config.getDouble("Lobby_Point.Y"), config.getDouble("Lobby_Point.Z"),
                (float) config.getDouble("Lobby_Point.Yaw"), (float) config.getDouble("Lobby_Point.Pitch"));
    }

}
