/*
 * Lets a player with ultimatelobby.command.setlobby store where they stand as the lobby point.
 * World name, coordinates, yaw and pitch go under Lobby_Point in config.yml, the file is saved,
 * and SpawnCommand.getLobbyPoint reads them back later.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores where the player stands as Lobby_Point in config.yml and saves the file.
 */
public class SetLobbyCommand extends Command {

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        // The console is refused before the cast, since it has no location to store.
        if (isConsole(sender)) {
            SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Error.ExecutedByConsole"));
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("ultimatelobby.command.setlobby")) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
            return true;
        }

        Location location = player.getLocation();
        // The world is stored by name and looked up again by getLobbyPoint, so a point in a world
        // that is later unloaded or renamed becomes unusable.
        getConfig().set("Lobby_Point.World", location.getWorld().getName());
        getConfig().set("Lobby_Point.X", location.getX());
        getConfig().set("Lobby_Point.Y", location.getY());
        getConfig().set("Lobby_Point.Z", location.getZ());
        getConfig().set("Lobby_Point.Yaw", location.getYaw());
        getConfig().set("Lobby_Point.Pitch", location.getPitch());
        // Written to disk at once, so the point survives a restart and a later reload of the
        // configs.
        getPlugin().saveConfig();

        SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Command.SetLobby.Set"));
        return true;
    }

}
