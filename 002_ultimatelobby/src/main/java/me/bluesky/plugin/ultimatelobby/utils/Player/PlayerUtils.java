package me.bluesky.plugin.ultimatelobby.utils.Player;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerUtils {
    // Checks whether an online player has the given display name
    public static boolean getPlayer(String player){
        // This matches display names exactly and case-sensitively, not account names.
        List<String> OnlinePlayer = new ArrayList<>();
        for (Player players : Bukkit.getOnlinePlayers()) {
            OnlinePlayer.add(players.getDisplayName());
        }
        return OnlinePlayer.contains(player);
    }
}
