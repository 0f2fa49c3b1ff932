/*
 * Switches the sending player between creative build mode and the server's default game mode.
 * Console senders and players without the build permission are refused. The static buildStats map
 * stores the command's name against each player who is in build mode.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import java.util.HashMap;
import java.util.Map;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BuildCommand extends Command {

    public static Map<Player, String> buildStats = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        if (isConsole(sender)) {
            SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Error.ExecutedByConsole"));
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("ultimatelobby.command.build")) {
            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand")});
            return true;
        }

        // equalsIgnoreCase returns false for null, so a player who is not in the map is switched
        // on. The first use stores the name and sets creative; the second use matches and switches
        // off.
        if(!cmd.getName().equalsIgnoreCase(buildStats.getOrDefault(player, null))) {
            buildStats.put(player, cmd.getName());
            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Command.Build.Enabled")});
            player.setGameMode(GameMode.CREATIVE);
        }else {
            buildStats.remove(player);
            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Command.Build.Disabled")});
            // This restores the server's default mode, not the mode the player had before
            // switching on.
            player.setGameMode(getServer().getDefaultGameMode());
        }

        return true;
    }

}
