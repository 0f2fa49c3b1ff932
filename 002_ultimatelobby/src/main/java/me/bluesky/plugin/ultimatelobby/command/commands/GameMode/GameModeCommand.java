/*
 * Routes the gamemode command to one of four mode handlers, chosen by its first argument and
 * looked up in a static map that every instance shares. The constructor fills that map, so it must
 * run before any dispatch. Each mode is reachable by its full name, a short letter form and a
 * digit. Console senders are dispatched only when they give exactly two arguments. Players must
 * hold both the base and self permissions and give at least one argument. Unknown modes get a
 * message naming the argument, and every path returns true.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.GameMode;

import com.google.common.collect.Maps;

import java.util.Map;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.GameMode.SubCommands.AdventureSubCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.GameMode.SubCommands.CreativeSubCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.GameMode.SubCommands.SpectatorSubCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.GameMode.SubCommands.SurvivalSubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameModeCommand extends Command {
    /**
     * Keys are matched by exact, case-sensitive text, so "Creative" or "C" are reported as
     * unknown. Full names and aliases point to the same handler object.
     */
    private static final Map<String, SubCommand> subCommandMap = Maps.newHashMap();

    public GameModeCommand() {
        // Example: "/gamemode 1 Steve" finds the key "1" and reaches the same handler as
        // "creative" and "c".
        registerSubCommand("survival", new SurvivalSubCommand(), "s", "0");
        registerSubCommand("creative", new CreativeSubCommand(), "c", "1");
        registerSubCommand("adventure", new AdventureSubCommand(), "a", "2");
        registerSubCommand("spectator", new SpectatorSubCommand(), "sp", "3");
    }

    private static void registerSubCommand(String subCommandName, SubCommand subCommand, String... aliases) {
        // If the name is already present, it is skipped along with its aliases. Building a second
        // instance therefore leaves the first registrations in place instead of replacing them.
        if(!subCommandMap.containsKey(subCommandName)) {
            subCommandMap.put(subCommandName, subCommand);
            if(aliases != null){
                for(String alias : aliases) {
                    subCommandMap.put(alias, subCommand);
                }
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command command, String label, String[] args) {
        if (isConsole(commandSender)) {
            // The console must name a target player in args[1]. Any other argument count only
            // prints the console error and returns.
            if (args.length != 2) {
                SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Error.ExecutedByConsole"));
            } else {
                if (!subCommandMap.containsKey(args[0])) {
                    SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Command.GameMode.Unknown")
                            .replace("%gamemode%", args[0]));
                    return true;
                }

                SubCommand subCommand = subCommandMap.get(args[0]);
                // The whole args array is passed on, mode name included. Handlers see length 2
                // here and take their other-player branch.
                subCommand.onSubCommand(commandSender, args);
            }
            return true;
        }

        Player player = (Player) commandSender;

        // Both permissions are required, and lacking either one stops here.
        if (!player.hasPermission("ultimatelobby.command.gamemode") ||
                !player.hasPermission("ultimatelobby.command.gamemode.self")) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
            return true;
        }

        // Usage text fills <command> with the registered command name, not the label the sender
        // typed.
        if (args.length == 0) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.Usage").
                    replace("<command>", command.getName()).replace("<subcommand...>", "<gamemode> [player]"));
            return true;
        }

        if (!subCommandMap.containsKey(args[0])) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Command.GameMode.Unknown")
                    .replace("%gamemode%", args[0]));
            return true;
        }

        SubCommand subCommand = subCommandMap.get(args[0]);
        // Passes commandSender with the full args. A lone mode argument changes the sender's own
        // mode.
        subCommand.onSubCommand(commandSender, args);

        return true;
    }
}
