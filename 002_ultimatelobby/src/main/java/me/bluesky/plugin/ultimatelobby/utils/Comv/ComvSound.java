package me.bluesky.plugin.ultimatelobby.utils.Comv;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class ComvSound {
    /**
     * Plays a sound to the player where they stand.
     * @param soundName the name of a constant of the server's Sound, any case
     */
    public static void playSound(Player player, String soundName) {
        player.playSound(player.getLocation(), Sound.valueOf(soundName.toUpperCase()), 1.0F, 1.0F);
    }
}
