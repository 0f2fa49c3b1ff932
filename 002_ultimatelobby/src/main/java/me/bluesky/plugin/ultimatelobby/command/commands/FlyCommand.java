/*
 * Toggles flight. With no argument it acts on the sender, after rejecting the console and checking
 * ultimatelobby.command.fly; with an argument it acts on the named online player, after checking
 * ultimatelobby.command.fly.other. toggleFlight flips the permission to fly and the flying state
 * together and tells the sender the outcome.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;
import me.bluesky.plugin.ultimatelobby.utils.Player.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /fly toggles the sender's flight; /fly <player> toggles another online player's.
 */
public class FlyCommand extends Command {

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        // No argument means the sender is the target, so the console is refused before the cast to
        // Player.
        if (args.length == 0) {
            if (isConsole(sender)) {
                SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Error.ExecutedByConsole"));
                return true;
            }
            if (!sender.hasPermission("ultimatelobby.command.fly")) {
                SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
                return true;
            }
            toggleFlight(sender, (Player) sender);
            return true;
        }

        // The console is not rejected on this path; only the .other permission is checked.
        if (!sender.hasPermission("ultimatelobby.command.fly.other")) {
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
            return true;
        }

        // Matched by display name, like /gamemode does.
        if (!PlayerUtils.isPlayerOnline(args[0])) {
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.PlayerOffline"));
            return true;
        }

        // Arguments after the first are ignored.
        toggleFlight(sender, Bukkit.getPlayer(args[0]));
        return true;
    }

    private void toggleFlight(CommandSender sender, Player target) {
        // The new state is the opposite of getAllowFlight, so a player already allowed to fly has
        // both flags cleared and drops, and one who was not has both set and is flying at once.
        boolean flight = !target.getAllowFlight();
        target.setAllowFlight(flight);
        // setAllowFlight must come first, because Bukkit refuses setFlying(true) for a player who
        // is not allowed to fly.
        target.setFlying(flight);
        SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage(flight ? "Command.Fly.Enabled" : "Command.Fly.Disabled")
                .replace("%player%", target.getDisplayName()));
    }

}
