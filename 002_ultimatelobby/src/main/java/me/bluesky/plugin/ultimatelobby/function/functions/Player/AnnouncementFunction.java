/*
 * Each run broadcasts one entry of the announcement message list, colour-translated, to all
 * players, then plays the configured announcement sound to every online player. Nothing happens
 * while the announcement switch is off or the list is empty. The position in the list is kept in a
 * field across runs.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.ConfigHelper;
import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Comv.ComvSound;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class AnnouncementFunction extends BukkitRunnable {

    Function function = new Function();

    /**
     * Index of the last message sent; it persists between runs, which is what makes the
     * announcements rotate.
     */
    int index = 0;

    @Override
    public void run() {

        if (function.getFunctionSwitch(ConfigType.ANNOUNCEMENT, FunctionType.ANNOUNCEMENT)
                && !ConfigHelper.getAnnouncement().getStringList("Announcement.Messages").isEmpty()) {

            // Advance to the next message and wrap around at the end of the list
            if (index < ConfigHelper.getAnnouncement().getStringList("Announcement.Messages").size()) {
                // The index is advanced before sending, so with three messages successive runs
                // send entries 1, 2, 0, 1 and so on.
                index++;
            }
            if (index >= ConfigHelper.getAnnouncement().getStringList("Announcement.Messages").size()) {
                index = 0;
            }


            SendMessageUtils.SendMessageToAllPlayers(ColorUtils.tMC(ConfigHelper.getAnnouncement().getStringList("Announcement.Messages").get(index)));

            for (Player players : Bukkit.getOnlinePlayers()) {
                ComvSound.playSound(players, ConfigHelper.getAnnouncement().getString("Announcement.Sound"));
            }

        }

    }
}
