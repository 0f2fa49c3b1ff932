/*
 * Shows or changes the language. Without a further argument it reports Lang from config.yml; with
 * one, it matches it against LangUtils.LANGUAGES ignoring case, stores the listed spelling and
 * saves, or sends the unknown-language error.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.SubCommands;

import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;

/**
 * "lang" tells the configured language; "lang <language>" saves another one as Lang in config.yml.
 */
public class LangCommand implements SubCommand {

    @Override
    public void onSubCommand(CommandSender sender, String[] args) {
        if (!sender.hasPermission("ultimatelobby.command.lang")) {
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Error.NoPermissionToUseSubCommand"));
            return;
        }

        // args[0] is the sub-command name itself, so a length of 1 means no language was given.
        if (args.length == 1) {
            SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Command.Lang.Current")
                    .replace("%lang%", LangUtils.getConfigLangType()));
            return;
        }

        for (String lang : LangUtils.LANGUAGES) {
            if (lang.equalsIgnoreCase(args[1])) {
                // Stores the spelling from the list, not the typed one: "english" is saved as
                // English.
                getConfig().set("Lang", lang);
                getPlugin().saveConfig();
                // Read after the change, so the answer comes in the new language.
                SendMessageUtils.SendMessageToPlayer(sender, LangUtils.getConfigLangMessage("Command.Lang.Changed")
                        .replace("%lang%", lang));
                return;
            }
        }

        // Reached only when no listed language matches, so the error comes in the language still
        // in force.
        LangUtils.SendLangErrorMessage(sender);
    }
}
