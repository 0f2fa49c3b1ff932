/*
 * Replies with every loaded plugin in one message; args is not read.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands;

import java.util.Arrays;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class ListCommand implements SubCommand {
    private Main plugin = Main.getInstance();
    private PluginManager pm = plugin.getServer().getPluginManager();
    @Override
    public void onSubCommand(CommandSender sender, String[] args) {
        // Arrays.toString joins each plugin's string form into a bracketed, comma-separated list,
        // so two plugins a and b give "[a, b]", which then replaces %plugins% in PluginsList.
        String plugins = Arrays.toString(pm.getPlugins());
        SendMessageUtils.SendMessageToPlayer(sender,
                LangUtils.getConfigLangMessage("Command.PluginManager.PluginsList")
                        .replace("%plugins%",plugins));
    }
}
