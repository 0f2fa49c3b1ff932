/*
 * Checks whether any online player has a given display name.
 */
package me.bluesky.plugin.ultimatelobby.utils.Player;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerUtils {
    // Checks whether an online player has the given display name
    public static boolean isPlayerOnline(String displayName){
        List<String> displayNames = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            displayNames.add(player.getDisplayName());
        }
        // The match is exact and case-sensitive through String equals, so colour codes in display
        // names must match too.
        return displayNames.contains(displayName);
    }
}
