/*
 * Plug-in entry point: onEnable stores the instance, loads the configs, then the commands, then
 * the functions, announces the version on the console and finally runs the update check.
 */
package me.bluesky.plugin.ultimatelobby;

import me.bluesky.plugin.ultimatelobby.command.CommandManager;
import me.bluesky.plugin.ultimatelobby.config.ConfigHelper;
import me.bluesky.plugin.ultimatelobby.function.FunctionManager;
import me.bluesky.plugin.ultimatelobby.update.UpdateChecker;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    @Override
    public void onEnable() {
        // The instance comes first: commands, functions and configs read it when they are built.
        instance = this;

        // Runs before commands and functions are loaded, so the files they read already exist and
        // are parsed.
        ConfigHelper.SaveReloadConfigs();
        CommandManager.loadCommands();
        FunctionManager.loadFunctions();

        SendMessageUtils.SendMessageToConsole("§b[UltimateLobby] §3Plugin has been enabled! Author: LobbyDev_Example Version: v" + getDescription().getVersion());

        UpdateChecker.check();
    }

    /**
     * Null until onEnable has run.
     */
    public static Main getInstance() {
        return instance;
    }
}
