/*
 * Puts the sending player into an admin chat channel or takes them out of it, and tells every
 * current member about the change. Membership is kept in the static channel map, which every call
 * shares; a key in the map means the player is in the channel. Console senders and players without
 * the permission are refused before the map is touched.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import java.util.HashMap;
import java.util.Map;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminChatCommand extends Command {

    /**
     * Keyed by Player. This command only ever stores "ADMIN", and a missing key means the player
     * is not in the channel.
     */
    public static Map<Player, String> channel = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command command, String label, String[] args) {
        if (isConsole(commandSender)) {
            SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Error.ExecutedByConsole"));
            // Returning true even on refusal keeps Bukkit from printing the command's usage text.
            return true;
        }
        Player player = (Player) commandSender;

        if (!player.hasPermission("ultimatelobby.command.adminchat")) {
            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand")});
            return true;
        }

        if(channel.get(player) == null) {
            // The joiner is added before the loop, so they also get the OthersJoined notice. With
            // A and B inside and C joining, A, B and C each get it with C's display name.
            channel.put(player, "ADMIN");
            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Command.AdminChat.Joined")});
            if(channel.keySet().size() != 0) {
                for(Player admins : channel.keySet()) {
                    SendMessageUtils.SendMessageToPlayer(admins, new String[]{LangUtils.getConfigNoPrefixLangMessage("Command.AdminChat.OthersJoined")
                            .replace("%channel_prefix%", ColorUtils.tMC(getConfig().getString("Functions.Chat_Format.Admin_Chat.Prefix")))
                            .replace("%player%", player.getDisplayName())});
                }
            }
        }else {
            // The player is removed before the loop, so the leaver gets only the Quited message
            // and not the OthersQuited one sent to those still in the channel.
            channel.remove(player);
            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Command.AdminChat.Quited")});
            if(channel.keySet().size() != 0) {
                for(Player admins : channel.keySet()) {
                    SendMessageUtils.SendMessageToPlayer(admins, new String[]{LangUtils.getConfigNoPrefixLangMessage("Command.AdminChat.OthersQuited")
                            .replace("%channel_prefix%", ColorUtils.tMC(getConfig().getString("Functions.Chat_Format.Admin_Chat.Prefix")))
                            .replace("%player%", player.getDisplayName())});
                }
            }
        }
        return true;
    }

}
