package me.bluesky.plugin.ultimatelobby.utils.Message;

import net.md_5.bungee.api.ChatColor;

public class ColorUtils {
    /**
     * Translates the & colour codes of a text into § ones.
     */
    public static String tMC(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
