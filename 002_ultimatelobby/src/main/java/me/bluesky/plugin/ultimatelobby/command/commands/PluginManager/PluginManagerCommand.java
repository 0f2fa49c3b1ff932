/*
 * Dispatches the plugin manager command to enable, disable, reload or list handlers, kept in a
 * static name map that the constructor fills. Console and player senders follow the same argument
 * rules, and players also need the pluginmanager permission. An empty command, an unknown name, or
 * a single word other than list all get the same usage message. Every path returns true, and the
 * chosen handler receives the full args array.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.PluginManager;

import com.google.common.collect.Maps;

import java.util.Map;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands.DisableCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands.EnableCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands.ListCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands.ReloadCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginManagerCommand extends Command {
    /**
     * This map is shared across instances and matched case-sensitively. Unlike the game mode map,
     * it holds no aliases.
     */
    private static final Map<String, SubCommand> subCommandMap = Maps.newHashMap();

    public PluginManagerCommand() {
        registerSubCommand("enable", new EnableCommand());
        registerSubCommand("disable", new DisableCommand());
        registerSubCommand("reload", new ReloadCommand());
        registerSubCommand("list", new ListCommand());
    }

    private static void registerSubCommand(String subCommandName, SubCommand subCommand){
        // A name that is already registered is kept, so constructing a second instance changes
        // nothing.
        if(!subCommandMap.containsKey(subCommandName)) {
            subCommandMap.put(subCommandName, subCommand);
        }
    }

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command command, String label, String[] args) {
        if (isConsole(commandSender)) {
            // One argument is accepted only for list, since the other actions need a plugin name
            // in args[1]. This equalsIgnoreCase test is looser than the map lookup below. So
            // "LIST" passes here and then falls to the unknown-name usage message.
            if(args.length == 0 || (args.length == 1 && !args[0].equalsIgnoreCase("list")) ) {
                // The usage text fills <command> with command.getName(), the registered name
                // rather than the label the sender typed.
                SendMessageUtils.SendMessageToPlayer(commandSender, LangUtils.getConfigLangMessage("Error.Usage")
                        .replace("<command>", command.getName())
                        .replace("<subcommand...>", "<enable|disable|reload|list> <plugin>"));
                return true;
            } else {
                if (!subCommandMap.containsKey(args[0])) {
                    SendMessageUtils.SendMessageToPlayer(commandSender, LangUtils.getConfigLangMessage("Error.Usage")
                            .replace("<command>", command.getName())
                            .replace("<subcommand...>", "<enable|disable|reload|list> <plugin>"));
                    return true;
                }

                SubCommand subCommand = subCommandMap.get(args[0]);
                // The handler gets the whole array, with the action name at index 0 and the plugin
                // name, if any, at index 1.
                subCommand.onSubCommand(commandSender, args);
            }
            return true;
        }

        Player player = (Player) commandSender;

        // Permission is checked before the arguments, so a player without it never sees the usage
        // text.
        if (!player.hasPermission("ultimatelobby.command.pluginmanager")) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand"));
            return true;
        }

        // Example: "/pm enable" has length 1 and is not list, so usage is shown. "/pm list" has
        // length 1 and passes on.
        if(args.length == 0 || (args.length == 1 && !args[0].equalsIgnoreCase("list")) ) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.Usage")
                    .replace("<command>", command.getName())
                    .replace("<subcommand...>", "<enable|disable|reload|list> <plugin>"));
            return true;
        }

        // The same usage message serves for unknown names, so a typo is not reported separately.
        if (!subCommandMap.containsKey(args[0])) {
            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.Usage")
                    .replace("<command>", command.getName())
                    .replace("<subcommand...>", "<enable|disable|reload|list> <plugin>"));
            return true;
        }

        SubCommand subCommand = subCommandMap.get(args[0]);
        // commandSender is passed, as on the console path, so handlers receive the same sender
        // type in both flows.
        subCommand.onSubCommand(commandSender, args);

        return true;
    }
}
