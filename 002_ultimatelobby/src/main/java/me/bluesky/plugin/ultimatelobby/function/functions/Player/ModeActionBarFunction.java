/*
 * Each run sends the mode action-bar message to every online player who has a mode, with %Modes%
 * replaced by that player's mode list.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Player.ActionBarUtils;
import me.bluesky.plugin.ultimatelobby.utils.Player.ModeUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ModeActionBarFunction extends BukkitRunnable {

    @Override
    public void run() {

        // With no online players there is nothing to send, so the run ends early.
        if (Bukkit.getOnlinePlayers().size() == 0)
            return;

            for (Player players : Bukkit.getOnlinePlayers()) {
                if (ModeUtils.isPlayerHasMode(players)) {
                    ActionBarUtils.sendActionBar(players, LangUtils.getConfigNoPrefixLangMessage("Mode.ActionBar").replace("%Modes%", ModeUtils.getPlayerModes(players)));
                }
            }

    }
}
