/*
 * Gives each online player a header and a footer. Each is built by joining its TabList.yml list
 * with newlines, colouring the result and filling in %player% and %online%.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.TabList;

import java.util.List;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Sets every online player's tab list header and footer from TabList.yml.
 */
public class TabListFunction_1_8_R3 {

    public void showTab() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.setPlayerListHeaderFooter(getLines("TabList.Header", player), getLines("TabList.Footer", player));
        }
    }

    private String getLines(String path, Player player) {
        // The file is read again for the header and the footer of each player. A missing or empty
        // list joins to an empty string.
        List<String> lines = ConfigType.TABLIST.toFile().getStringList(path);
        return ColorUtils.tMC(String.join("\n", lines))
                .replace("%player%", player.getName())
                .replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
    }
}
