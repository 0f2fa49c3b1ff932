/*
 * Root handler for /ultimatelobby. With no arguments it prints a plugin information banner in the
 * configured language; otherwise it looks up args[0] in a table of sub-command handlers and passes
 * the whole argument array to the match. The constructor fills that table through
 * registerSubCommand, and a first argument that is not registered gets a usage line instead. Every
 * path returns true.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby;

import com.google.common.collect.Maps;

import java.util.Map;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.SubCommands.HelpCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.SubCommands.InfoCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.SubCommands.LangCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.SubCommands.ReloadCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;

public class UltimateLobbyCommand extends Command {
    /**
     * The map is static, so all instances share it; because registerSubCommand skips names it
     * already knows, building a second UltimateLobbyCommand keeps the handler objects created by
     * the first.
     */
    private static final Map<String, SubCommand> subCommandMap = Maps.newHashMap();

    public UltimateLobbyCommand() {
        registerSubCommand("help", new HelpCommand());
        registerSubCommand("info", new InfoCommand());
        registerSubCommand("lang",new LangCommand());
        registerSubCommand("reload",new ReloadCommand());
    }

    /**
     * A name already in the map leaves the map untouched, aliases included; otherwise the handler
     * is stored under the name and under each alias, and an alias overwrites any earlier entry
     * with that key. The calls above pass no aliases, so the varargs array is empty.
     */
    private static void registerSubCommand(String subCommandName, SubCommand subCommand, String... aliases) {
        if (!subCommandMap.containsKey(subCommandName)) {
            subCommandMap.put(subCommandName, subCommand);
            if (aliases != null) {
                for (String alias : aliases) {
                    subCommandMap.put(alias, subCommand);
                }
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command command, String label, String[] args) {
        // With no arguments the banner is chosen by comparing the configured language type
        // case-insensitively, so "english" and "ENGLISH" both reach the English branch.
        if (args.length == 0) {
            if (LangUtils.getConfigLangType().equalsIgnoreCase("Chinese")) {
                SendMessageUtils.SendMessageToPlayer(commandSender,
                        "§9§m---------------------------------------------",
                        "§6UltimateLobby 插件信息:",
                        "§e版本： §7v" + getDescription().getVersion(),
                        "§e作者： §bLobbyDev_Example",
                        "§e正在运行的服务器版本： §7" + getServer().getVersion(),
                        "§c更多信息：/ultimatelobby help",
                        "§9§m---------------------------------------------");
                return true;
            }
            if (LangUtils.getConfigLangType().equalsIgnoreCase("English")) {
                SendMessageUtils.SendMessageToPlayer(commandSender,
                        "§9§m---------------------------------------------",
                        "§6UltimateLobby Plugin Information:",
                        "§eVersion: §7v" + getDescription().getVersion(),
                        "§eAuthor: §bLobbyDev_Example",
                        "§eRunning server version: §7" + getServer().getVersion(),
                        "§cFor more information：/ultimatelobby help",
                        "§9§m---------------------------------------------");
                return true;
            }
            // This branch prints the same lines as the Chinese one.
            if (LangUtils.getConfigLangType().equalsIgnoreCase("Traditional_Chinese")) {
                SendMessageUtils.SendMessageToPlayer(commandSender,
                        "§9§m---------------------------------------------",
                        "§6UltimateLobby 插件信息:",
                        "§e版本： §7v" + getDescription().getVersion(),
                        "§e作者： §bLobbyDev_Example",
                        "§e正在运行的服务器版本： §7" + getServer().getVersion(),
                        "§c更多信息：/ultimatelobby help",
                        "§9§m---------------------------------------------");
                return true;
            }
            if (LangUtils.getConfigLangType().equalsIgnoreCase("Spanish")) {
                SendMessageUtils.SendMessageToPlayer(commandSender,
                        "§9§m---------------------------------------------",
                        "§6Información del Plugin UltimateLobby:",
                        "§eVersión: §7v" + getDescription().getVersion(),
                        "§eAutor: §bLobbyDev_Example",
                        "§eEjecutando versión del servidor: §7" + getServer().getVersion(),
                        "§cPara más información：/ultimatelobby help",
                        "§9§m---------------------------------------------");
                return true;
            }
            // Any language type outside the four handled names falls through to the language error
            // message.
            LangUtils.SendLangErrorMessage(commandSender);
            return true;
        }
        // The HashMap lookup is case-sensitive, so "Help" gets the usage message; the sub-command
        // list in that message is written out by hand and must be kept in step with the
        // registrations in the constructor.
        if (!subCommandMap.containsKey(args[0])) {
            SendMessageUtils.SendMessageToPlayer(commandSender,
                    LangUtils.getConfigLangMessage("Error.Usage")
                            .replace("<command>",command.getName())
                            .replace("<subcommand...>","<reload"+
                                    "|help"+
                                    "|info"+
                                    "|lang>"));
            return true;
        }
        SubCommand subCommand = subCommandMap.get(args[0]);
        // The handler receives args unchanged, so the sub-command name stays at index 0 and its
        // own arguments start at index 1.
        subCommand.onSubCommand(commandSender, args);
        return true;
    }
}
