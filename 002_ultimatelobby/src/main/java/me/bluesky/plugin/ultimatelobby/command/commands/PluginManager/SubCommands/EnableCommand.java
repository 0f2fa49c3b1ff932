/*
 * Enables an installed but disabled plugin named by args[1] and replies with a language-file
 * message; unlike the disable and reload commands it does not refuse to act on this plugin itself.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class EnableCommand implements SubCommand {
    private Main plugin = Main.getInstance();
    private PluginManager pm = plugin.getServer().getPluginManager();
    @Override
    public void onSubCommand(CommandSender sender, String[] args) {
        // An unknown name is echoed back by replacing %plugin% with the raw argument.
        if (pm.getPlugin(args[1])==null) {
            // 无指定插件
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.Unknown")
                            .replace("%plugin%",args[1]));
            return;
        }
        // An already enabled plugin is left alone and only AlreadyEnabled is sent, which carries
        // no plugin name.
        if (pm.getPlugin(args[1]).isEnabled()) {
            // 插件已启动
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.AlreadyEnabled"));
            return;
        }
        // enable the plugin
        pm.getPlugin(args[1]).getPluginLoader().enablePlugin(pm.getPlugin(args[1]));
        // The success message fills %plugin% from the plugin's registered name, not from args[1].
        SendMessageUtils.SendMessageToPlayer(sender,
                LangUtils.getConfigLangMessage("Command.PluginManager.Enabled")
                .replace("%plugin%",pm.getPlugin(args[1]).getName()));
    }
}
