/*
 * Cancels chat lines that contain a listed word and warns the sender. A line is checked only where
 * the function is enabled for the sender's world and the sender lacks the bypass permission; the
 * word list is read from the anti-swear file on each message.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Chat;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/** UL-Function 屏蔽脏话
 *
 */
public class AntiSwearWordsFunction extends Function implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();

        if (!isFunctionEnabled(ConfigType.ANTI_SWEAR_WORDS, FunctionType.ANTI_SWEAR_WORDS, player.getWorld().getName())) {
            return;
        }

        if (player.hasPermission("ultimatelobby.bypass.antiswearwords")) {
            return;
        }

        // Words match in any case and anywhere in the line.
        String message = e.getMessage().toLowerCase();
        // Read on every message, so a reload changes the list without restarting.
        for (String word : ConfigType.ANTI_SWEAR_WORDS.toFile().getStringList("Anti-SwearWords.Words")) {
            // A substring match, so a listed "bad" also blocks "badge"; the first hit cancels the
            // line and returns, so the warning is sent once.
            if (message.contains(word.toLowerCase())) {
                e.setCancelled(true);
                SendMessageUtils.SendMessageToPlayer(player,
                        new String[]{LangUtils.getConfigLangMessage("Listener.AntiSwearWords")});
                return;
            }
        }
    }
}
