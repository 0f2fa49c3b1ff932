/*
 * Clears chat for everyone: after the permission check it sends 100 empty lines to each online
 * player, then tells all players and the console who cleared it.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import java.util.Arrays;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand extends Command {

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        if (!sender.hasPermission("ultimatelobby.command.clearchat")) {
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
            return true;
        }

        // 100 blank lines push every earlier line out of the chat window.
        String[] blankLines = new String[100];
        // Empty strings rather than nulls, so each of the 100 entries arrives as a blank line.
        Arrays.fill(blankLines, "");
        for (Player player : getServer().getOnlinePlayers()) {
            SendMessageUtils.SendMessageToPlayer(player, blankLines);
        }

        // %player% takes the sender's name, so the notice also works when the console runs the
        // command.
        String cleared = LangUtils.getConfigLangMessage("Command.ClearChat.Cleared").replace("%player%", sender.getName());
        // Sent after the blank lines, so the notice is the one line left in view.
        SendMessageUtils.SendMessageToAllPlayers(cleared);
        SendMessageUtils.SendMessageToConsole(cleared);
        return true;
    }

}
