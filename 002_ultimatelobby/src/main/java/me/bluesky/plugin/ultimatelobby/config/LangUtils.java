package me.bluesky.plugin.ultimatelobby.config;

import java.util.List;

import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class LangUtils {

    /**
     * The languages that have a file under lang/.
     */
    public static final List<String> LANGUAGES = List.of("Chinese", "English", "Traditional_Chinese", "Spanish");

    /**
     * @return String the Lang of config.yml, as written there
     */
    public static String getConfigLangType() {
        return ConfigHelper.getConfig().getString("Lang");
    }

    /**
     * @return FileConfiguration the file of the configured language, any case; English for any other Lang
     */
    public static FileConfiguration getConfigLangFile() {
        for (String lang : LANGUAGES) {
            if (lang.equalsIgnoreCase(getConfigLangType())) {
                return ConfigHelper.getLang(lang);
            }
        }
        return ConfigHelper.getLang("English");
    }

    public static String getConfigLangMessage(String path) {
        return ColorUtils.tMC(getConfigLangFile().getString("Prefix") + getConfigLangFile().getString(path));
    }

    public static String getConfigNoPrefixLangMessage(String path) {
        return ColorUtils.tMC(getConfigLangFile().getString(path));
    }

    /**
     * Tells the sender that Lang names no known language.
     */
    public static void SendLangErrorMessage(CommandSender sender) {
        SendMessageUtils.SendMessageToPlayer(sender, getConfigLangMessage("Error.UnknownLang"));
    }

    public static void SendLangErrorMessage() {
        SendMessageUtils.SendMessageToConsole(getConfigLangMessage("Error.UnknownLang"));
    }
}
