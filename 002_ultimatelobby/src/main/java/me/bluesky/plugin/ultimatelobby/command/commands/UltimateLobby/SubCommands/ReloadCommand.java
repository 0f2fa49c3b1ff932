/*
 * Runs the reload subcommand: it saves and reloads the configs, cancels every scheduler task owned
 * by this plugin, starts tasks again through FunctionManager, then reports the elapsed
 * milliseconds. Console senders skip the permission check, while players need
 * ultimatelobby.command.reload.
 */
package me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.SubCommands;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.command.SubCommand;
import me.bluesky.plugin.ultimatelobby.config.ConfigHelper;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.function.FunctionManager;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadCommand implements SubCommand {

    Main plugin = Main.getInstance();

    /*
     * Executors
     */

    @Override
    public void onSubCommand(CommandSender sender, String[] args) {

        // Any non-player sender, such as the console, reloads without a permission check and gets
        // its reply in the console.
        if (!(sender instanceof Player)) {
            long startTime = System.currentTimeMillis();

            ConfigHelper.SaveReloadConfigs();
            // Cancelling first stops tasks scheduled before the reload from running next to the
            // ones loadTasks schedules.
            plugin.getServer().getScheduler().cancelTasks(plugin);
            FunctionManager.loadTasks();

            // %time% takes the elapsed milliseconds, so a start at 1000 and an end at 1045 prints
            // 45.
            SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Command.Reload").replace("%time%", String.valueOf(System.currentTimeMillis() - startTime)));
            return;
        }

        Player player = (Player) sender;
        if (player.hasPermission("ultimatelobby.command.reload")) {
            long startTime = System.currentTimeMillis();

            ConfigHelper.SaveReloadConfigs();
            plugin.getServer().getScheduler().cancelTasks(plugin);
            FunctionManager.loadTasks();

            SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Command.Reload").replace("%time%", String.valueOf(System.currentTimeMillis() - startTime)));
            return;
        }


        // Reached only by players who lack the reload permission.
        SendMessageUtils.SendMessageToPlayer(player, LangUtils.getConfigLangMessage("Error.NoPermissionToUseSubCommand"));


    }
}
