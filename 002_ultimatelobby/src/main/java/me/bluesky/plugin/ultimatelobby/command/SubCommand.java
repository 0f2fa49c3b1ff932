package me.bluesky.plugin.ultimatelobby.command;

import me.bluesky.plugin.ultimatelobby.Main;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public interface SubCommand {

    /**
     * 子命令主方法
     * @param sender 命令发信者
     * @param args 命令参数
     */
    public void onSubCommand(CommandSender sender, String[] args);

    /**
     * 获取plugin.yml文件, 用于获取版本等信息
     * @return PluginDescriptionFile plugin.yml文件
     */
    public default PluginDescriptionFile getDescription() {
        return Main.getInstance().getDescription();
    }

    /**
     * 获取插件实例
     * @return Main 插件实例
     */
    public default Main getPlugin() {
        return Main.getInstance();
    }

    /**
     * 获取配置文件
     * @return FileConfiguration 配置文件中的config.yml
     */
    public default FileConfiguration getConfig() {
        // Looked up through Main on each call, unlike Command, which keeps the reference taken at
        // construction.
        return Main.getInstance().getConfig();
    }
}
