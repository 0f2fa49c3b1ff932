/*
 * Sets a player's game mode to creative and reports the change through a language message. The
 * caller has already matched the mode in args[0]. One argument means the sender, and two arguments
 * name the target player in args[1].
 */
package me.bluesky.plugin.ultimatelobby.command.commands.GameMode.SubCommands;

import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;
import me.bluesky.plugin.ultimatelobby.utils.Player.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreativeSubCommand implements SubCommand {
    @Override
    public void onSubCommand(CommandSender sender, String[] args) {
        // The caller only sends a single argument from a player, so the cast to Player matches the
        // sender type here.
        if(args.length == 1) {
            ((Player)sender).setGameMode(GameMode.CREATIVE);
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Command.GameMode.Toggled")
                    .replace("%gamemode%", "Creative"));
            return;
        }

        // Lengths other than 1 or 2 fall through and send nothing.
        if(args.length == 2) {
            // The other permission is checked in addition to the base and self permissions the
            // caller requires.
            if(sender.hasPermission("ultimatelobby.command.gamemode.other")) {
                if(PlayerUtils.isPlayerOnline(args[1])) {
                    Player target = Bukkit.getPlayer(args[1]);
                    target.setGameMode(GameMode.CREATIVE);
                    // The confirmation goes to the sender, with the target's display name filled
                    // in for %target%.
                    SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Command.GameMode.ToggledOther")
                            .replace("%target%", target.getDisplayName())
                            .replace("%gamemode%", "Creative"));
                } else {
                    SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.PlayerOffline"));
                }
            } else {
                SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.NoPermissionToUseSubCommand"));
            }
        }
    }
}
