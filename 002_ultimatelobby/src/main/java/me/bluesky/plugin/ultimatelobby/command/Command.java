package me.bluesky.plugin.ultimatelobby.command;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.config.ConfigHelper;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Fields below are set when a subclass is constructed, so Main.getInstance() and ConfigHelper must
 * be ready before any command object is created.
 */
public abstract class Command implements CommandExecutor {// 自定义命令抽象类，编写完成后需要在CommandManager类内加好写在plugin.yml里才能使用！

    /**
     * 获取插件实例
     * @return Main 插件实例
     */
    private final Main plugin = Main.getInstance();

    /**
     * 获取插件Description File
     * @return PluginDescriptionFile plugin.yml文件
     */
    private final PluginDescriptionFile description = plugin.getDescription();

    /**
     * 获取服务器实例
     * @return Server Bukkit服务器实例
     */
    private final Server server = plugin.getServer();

    /**
     * 获取插件配置文件
     * @return FileConfiguration 配置文件中的config.yml
     */
    private final FileConfiguration config = ConfigHelper.getConfig();

    /**
     * 获取插件实例的方法
     * @return Main 插件实例
     */
    public Main getPlugin() {
        return plugin;
    }

    /**
     * 获取Description的方法
     * @return PluginDescriptionFile plugin.yml
     */
    public PluginDescriptionFile getDescription() {
        return description;
    }

    /**
     * 获取服务器实例
     * @return Server Bukkit服务器实例
     */
    public Server getServer() {
        return server;
    }

    /**
     * 获取配置文件
     * @return FileConfiguration 配置文件中的config.yml
     */
    public FileConfiguration getConfig() {
        // Returns the config captured at construction, not a fresh lookup on each call.
        return config;
    }

    /**
     * 用于判断是否为控制台
     * @param sender 控制台Sender
     * @return boolean 控制台为真, 否则为假
     */
    public boolean isConsole(CommandSender sender) {
        // Anything that is not a Player, such as a command block, counts as console here.
        return !(sender instanceof Player);
    }

}
