/*
 * Binds each command name to the executor object that handles it, using the plugin instance's
 * command lookup. A new command needs a line in loadCommands and an entry in the plugin's command
 * declarations.
 */
package me.bluesky.plugin.ultimatelobby.command;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.command.commands.AdminChatCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.BroadcastCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.BuildCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.ClearChatCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.FlyCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.GameMode.GameModeCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.PluginManager.PluginManagerCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.SetLobbyCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.SpawnCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.UltimateLobby.UltimateLobbyCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.VanishCommand;

import org.bukkit.command.CommandExecutor;

public class CommandManager {

    /**
     * Read once, when this class is first used, so every later registration goes through the
     * instance Main.getInstance() returned at that moment.
     */
    private static final Main plugin = Main.getInstance();

    /**
     * 注册所有命令执行器
     */
    public static void loadCommands() {
        // Executors that extend Command store the plugin, server and config in their fields when
        // built, so this must run after those exist.
        registerCommand("broadcast", new BroadcastCommand());
        registerCommand("clearchat", new ClearChatCommand());
        registerCommand("fly", new FlyCommand());
        registerCommand("setlobby", new SetLobbyCommand());
        registerCommand("spawn", new SpawnCommand());
        registerCommand("ultimatelobby", new UltimateLobbyCommand());
        registerCommand("pluginmanager", new PluginManagerCommand());
        registerCommand("vanish", new VanishCommand());
        registerCommand("gamemode", new GameModeCommand());
        registerCommand("adminchat", new AdminChatCommand());
        registerCommand("build", new BuildCommand());
    }

    /**
     * 注册命令执行器的方法
     * @param command 命令名
     * @param executor 执行对象
     */
    public static void registerCommand(String command, CommandExecutor executor) {
        // getCommand returns null for a name the plugin has not declared, so a misspelled name
        // fails here with a NullPointerException.
        plugin.getCommand(command).setExecutor(executor);
    }

}
