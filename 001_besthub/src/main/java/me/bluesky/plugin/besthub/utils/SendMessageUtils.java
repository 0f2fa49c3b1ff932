/*
 * Sends legacy-formatted text to the console, a player or any command sender; every method ends in
 * SendMessageToSender, which turns section-sign colour codes into chat components with
 * TextComponent.fromLegacy.
 */
package me.bluesky.plugin.besthub.utils;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class SendMessageUtils {
    public static void SendMessageToConsole(String message) {
        SendMessageToSender(ProxyServer.getInstance().getConsole(), message);
    }

    public static void SendMessageToSender(CommandSender sender, String message) {
        sender.sendMessage(TextComponent.fromLegacy(message));
    }

    public static void SendMessageToPlayer(ProxiedPlayer player, String message) {
        SendMessageToSender(player, message);
    }
}
