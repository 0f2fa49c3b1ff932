package me.bluesky.plugin.ultimatelobby.config;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds one object per file for the plugin's whole life. Reloading reads each file into the same
 * object, so references taken earlier (ConfigType, Function, Command) see the new values.
 */
public class ConfigHelper {

    private static final FileConfiguration antiSwearWords = new YamlConfiguration();
    private static final FileConfiguration announcement = new YamlConfiguration();
    private static final FileConfiguration scoreboard = new YamlConfiguration();
    private static final FileConfiguration tablist = new YamlConfiguration();
    private static final Map<String, FileConfiguration> langs = new HashMap<>();

    public static FileConfiguration getConfig() {
        return Main.getInstance().getConfig();
    }

    public static FileConfiguration getAntiSwearWords() {
        return antiSwearWords;
    }

    public static FileConfiguration getAnnouncement() {
        return announcement;
    }

    public static FileConfiguration getScoreboard() {
        return scoreboard;
    }

    public static FileConfiguration getTablist() {
        return tablist;
    }

    /**
     * @param lang one of LangUtils.LANGUAGES
     * @return FileConfiguration lang/<lang>.yml
     */
    public static FileConfiguration getLang(String lang) {
        return langs.get(lang);
    }

    /**
     * Writes each default file that is missing from the data folder, then reloads every file.
     */
    public static void SaveReloadConfigs() {
        load("config.yml", getConfig());
        load("AntiSwearWords.yml", antiSwearWords);
        load("Announcement.yml", announcement);
        load("Scoreboard.yml", scoreboard);
        load("TabList.yml", tablist);
        for (String lang : LangUtils.LANGUAGES) {
            load("lang/" + lang + ".yml", langs.computeIfAbsent(lang, key -> new YamlConfiguration()));
        }
    }

    private static void load(String name, FileConfiguration config) {
        File file = new File(Main.getInstance().getDataFolder(), name);
        if (!file.exists()) {
            Main.getInstance().saveResource(name, false);
        }
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            SendMessageUtils.SendMessageToConsole("§c[UltimateLobby] Cannot load " + name + ": " + e.getMessage());
        }
    }
}
