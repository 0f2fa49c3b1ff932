/*
 * Disables another installed plugin named by args[1] and replies to the sender with a message from
 * the language file for each outcome. Every check looks the plugin up again by name through the
 * server's plugin manager, and args must hold at least two entries.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class DisableCommand implements SubCommand {
    /**
     * Both fields are set when the object is built, so Main.getInstance() must already return the
     * running plugin at that time.
     */
    private Main plugin = Main.getInstance();
    private PluginManager pm = plugin.getServer().getPluginManager();
    @Override
    public void onSubCommand(CommandSender sender, String[] args) {
        if (pm.getPlugin(args[1])==null) {
            // 无指定插件
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.Unknown")
                            .replace("%plugin%",args[1]));
            return;
        }
        // The command never disables this plugin itself; naming it gives the ManageFailed message
        // instead.
        if (!pm.getPlugin(args[1]).equals(plugin)) {
            // 如果目标插件不是自身
            if (!pm.getPlugin(args[1]).isEnabled()) {
                // 插件未启动
                SendMessageUtils.SendMessageToPlayer(sender,
                        LangUtils.getConfigLangMessage("Command.PluginManager.AlreadyDisabled"));
                return;
            }
            // 禁用插件
            pm.getPlugin(args[1]).getPluginLoader().disablePlugin(pm.getPlugin(args[1]));
            // The reply fills %plugin% from the plugin's registered name rather than from the
            // typed argument.
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.Disabled")
                            .replace("%plugin%",pm.getPlugin(args[1]).getName()));
        }else {
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.ManageFailed"));
        }
    }
}
