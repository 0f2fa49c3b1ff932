/*
 * Restarts another plugin named by args[1] by disabling it when it is enabled and then enabling
 * it, then reports the result through the language file. Like the disable command, it needs at
 * least two arguments and refuses to act on this plugin.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.SubCommands;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class ReloadCommand implements SubCommand {
    private Main plugin = Main.getInstance();
    private PluginManager pm = plugin.getServer().getPluginManager();
    @Override
    public void onSubCommand(CommandSender sender, String[] args) {
        if (pm.getPlugin(args[1])==null) {
            // 无指定插件
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.Unknown").replace("%plugin%",args[1]));
            return;
        }
        // Naming this plugin itself is refused with ManageFailed, and nothing is disabled or
        // enabled.
        if (!pm.getPlugin(args[1]).equals(plugin)) {
            // 如果目标插件不是自身
            if (pm.getPlugin(args[1]).isEnabled()) {
                // 禁用插件
                pm.getPlugin(args[1]).getPluginLoader().disablePlugin(pm.getPlugin(args[1]));
            }
                // 重启插件
            pm.getPlugin(args[1]).getPluginLoader().enablePlugin(pm.getPlugin(args[1]));
            // A plugin that was already disabled is simply enabled, and the same Reloaded message
            // is sent in both cases.
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.Reloaded")
                            .replace("%plugin%",pm.getPlugin(args[1]).getName()));
        }else {
            SendMessageUtils.SendMessageToPlayer(sender,
                    LangUtils.getConfigLangMessage("Command.PluginManager.ManageFailed"));
        }
    }
}
