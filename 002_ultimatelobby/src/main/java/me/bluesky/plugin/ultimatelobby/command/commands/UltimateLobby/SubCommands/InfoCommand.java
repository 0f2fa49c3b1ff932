/*
 * Prints the Command.Info list from the active language file line by line, through ColorUtils.tMC,
 * with %version% replaced by the plug-in version and %server_version% by the server's version
 * string.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.SubCommands;

import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;

public class InfoCommand implements SubCommand {

    @Override
    public void onSubCommand(CommandSender sender, String[] args) {
        for (String line : LangUtils.getConfigLangFile().getStringList("Command.Info")) {
            // Placeholders are replaced after the colour step, so their values go in as they are.
            SendMessageUtils.SendMessageToPlayer(sender, ColorUtils.tMC(line)
                    .replace("%version%", getDescription().getVersion())
                    .replace("%server_version%", getPlugin().getServer().getVersion()));
        }
    }
}
