/*
 * Static senders: one line to the console, several lines to any sender, one line to each online
 * player, and a BungeeCord component to one player.
 */
package me.bluesky.plugin.ultimatelobby.utils.Message;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SendMessageUtils {

    public static void SendMessageToConsole(String message) {
        Bukkit.getConsoleSender().sendMessage(message);
    }

    /**
     * Sends each message as a line of its own, to a player or the console.
     */
    public static void SendMessageToPlayer(CommandSender sender, String... messages) {
        sender.sendMessage(messages);
    }

    public static void SendMessageToAllPlayers(String message) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }

    /**
     * Sent through spigot(), where Player's component message methods live.
     */
    public static void SendJsonMessageToPlayer(Player player, BaseComponent message) {
        player.spigot().sendMessage(message);
    }
}
