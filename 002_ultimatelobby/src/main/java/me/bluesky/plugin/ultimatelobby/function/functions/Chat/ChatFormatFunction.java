package me.bluesky.plugin.ultimatelobby.function.functions.Chat;

import me.bluesky.plugin.ultimatelobby.command.commands.AdminChatCommand;
import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/** UL-Function 聊天格式
 *
 */
public class ChatFormatFunction extends Function implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();

        if (isFunctionEnabled(ConfigType.CONFIG, FunctionType.CHAT_FORMAT, player.getWorld().getName())) {
            // The server fills %1$s with the display name and %2$s with the message.
            e.setFormat(ColorUtils.tMC(getConfig().getString("Functions.Chat_Format.Format"))
                    .replace("%player%", "%1$s").replace("%message%", "%2$s"));
        }

        // A member of the admin channel speaks to the other members only, whatever the switch.
        if (AdminChatCommand.channel.get(player) != null) {
            e.getRecipients().retainAll(AdminChatCommand.channel.keySet());
            e.setFormat(ColorUtils.tMC(getConfig().getString("Functions.Chat_Format.Admin_Chat.Prefix")) + e.getFormat());
        }
    }
}
