package me.bluesky.plugin.ultimatelobby.function;

import java.util.List;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.config.ConfigHelper;
import me.bluesky.plugin.ultimatelobby.config.ConfigType;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** 主功能父类
 *
 */
public class Function {

    /**
     * Field initializers run on construction, so Main.getInstance() must already be set before any
     * Function subclass is built. The config reference is taken once here, and getConfig() keeps
     * returning that same object.
     */
    private final Main plugin = Main.getInstance();
    private PluginDescriptionFile description;
    private final Server server = plugin.getServer();
    private final FileConfiguration config = ConfigHelper.getConfig();

    public Function() {

    }

    /**
     * 获取插件主类引用.
     *
     * @return The plugin instance.
     */
    public Main getPlugin() {
        return plugin;
    }

    /**
     * 获取插件的描述文件.
     *
     * @return PluginDescriptionFile 插件描述文件
     * @throws NullPointerException 当空指针异常发生的时候
     */
    public PluginDescriptionFile getDescription() throws NullPointerException {
        // Read from the plugin on every call rather than cached at construction. The field only
        // holds the last result.
        description = plugin.getDescription();
        return description;
    }

    /**
     * 获取服务器.
     *
     * @return Server 服务器实例
     */
    public Server getServer() { return server; }

    /**
     * 获取主配置文件.
     *
     * @return FileConfiguration 主配置文件
     */
    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * 获取功能开关状态
     *
     * @param configType 对应的配置文件
     * @param functionType 功能类型
     * @return boolean 功能开关状态
     */
    public boolean getFunctionSwitch(ConfigType configType, FunctionType functionType) {
        // Appends ".Switch" to the type's path; AUTO_FLIGHT reads "Functions.Auto_Flight.Switch".
        // A missing key reads as false, so the feature stays off.
        return configType.toFile().getBoolean(functionType.toPath() + ".Switch");
    }

    /**
     * 获取指定功能的指定世界列表
     *
     * @param configType 对应的配置文件
     * @param functionType 功能类型
     * @return List String 世界列表
     */
    public List<String> getFunctionWorlds(ConfigType configType, FunctionType functionType) {
        // A missing key gives an empty list, not null.
        return configType.toFile().getStringList(functionType.toPath() + ".Worlds");
    }

    /**
     * 获取功能在指定世界是否开启
     *
     * @param configType 对应的配置文件
     * @param functionType 功能类型
     * @param worldName 世界名
     * @return boolean the switch is on and the world is on the list
     */
    public boolean isFunctionEnabled(ConfigType configType, FunctionType functionType, String worldName) {
        return getFunctionSwitch(configType, functionType) && getFunctionWorlds(configType, functionType).contains(worldName);
    }

}
