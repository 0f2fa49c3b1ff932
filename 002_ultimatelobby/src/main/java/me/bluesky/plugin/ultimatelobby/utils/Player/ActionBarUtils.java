/*
 * Shows plain text in the player's action bar, above the hotbar, through the Spigot component API.
 */
package me.bluesky.plugin.ultimatelobby.utils.Player;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ActionBarUtils {
    public static void sendActionBar(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
    }
}
