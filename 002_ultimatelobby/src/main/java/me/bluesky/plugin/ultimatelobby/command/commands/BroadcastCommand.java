/*
 * Handles the broadcast command: it checks the permission, shows usage when no words are given,
 * and otherwise fills the language file's broadcast template and sends the result to all players
 * and to the console.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;

/**
 * Sends the arguments, joined by spaces and colour codes translated, to every player and the console.
 */
public class BroadcastCommand extends Command {

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        if (!sender.hasPermission("ultimatelobby.command.broadcast")) {
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
            return true;
        }

        // The usage line names the command through cmd.getName(), so an alias still shows the
        // registered name, and <subcommand...> becomes <message>.
        if (args.length == 0) {
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.Usage")
                    .replace("<command>", cmd.getName()).replace("<subcommand...>", "<message>"));
            return true;
        }

        // Uses no prefix, unlike the errors; %message% takes the arguments joined by single
        // spaces, for example {"Hello", "all"} gives "Hello all", after passing through
        // ColorUtils.tMC.
        String message = LangUtils.getConfigNoPrefixLangMessage("Command.Broadcast.Message")
                .replace("%message%", ColorUtils.tMC(String.join(" ", args)));
        SendMessageUtils.SendMessageToAllPlayers(message);
        SendMessageUtils.SendMessageToConsole(message);
        return true;
    }

}
