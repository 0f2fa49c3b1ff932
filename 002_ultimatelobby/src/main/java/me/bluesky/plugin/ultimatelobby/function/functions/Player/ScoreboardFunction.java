/*
 * A repeating task that, while the scoreboard switch is on, builds a fresh sidebar for each online
 * player in the configured worlds and assigns it. Title and lines are read from Scoreboard.yml on
 * every run, with %player% and %online% filled in per player, so edits and player counts show at
 * the next run. Players outside the listed worlds are skipped and keep whatever scoreboard they
 * already had.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import java.util.List;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Each run gives every player in the listed worlds a new sidebar from Scoreboard.yml.
 */
public class ScoreboardFunction extends BukkitRunnable {

    Function function = new Function();

    @Override
    public void run() {
        if (!function.getFunctionSwitch(ConfigType.SCOREBOARD, FunctionType.SCOREBOARD)) {
            return;
        }

        List<String> lines = ConfigType.SCOREBOARD.toFile().getStringList("Scoreboard.Lines");
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (!function.getFunctionWorlds(ConfigType.SCOREBOARD, FunctionType.SCOREBOARD).contains(player.getWorld().getName())) {
                continue;
            }

            // A new board per player on each run, because the lines carry that player's name;
            // setScoreboard replaces the previous board.
            Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
            Objective objective = scoreboard.registerNewObjective("ultimatelobby", "dummy");
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
            objective.setDisplayName(ColorUtils.tMC(ConfigType.SCOREBOARD.toFile().getString("Scoreboard.Title")));
            // The sidebar sorts by score, highest first, so the first line gets the highest.
            for (int i = 0; i < lines.size(); i++) {
                // With three lines the scores are 3, 2 and 1. Two lines that end up with identical
                // text share one entry, which takes the later, lower score, so the text shows only
                // once.
                objective.getScore(ColorUtils.tMC(lines.get(i))
                        .replace("%player%", player.getName())
                        .replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()))).setScore(lines.size() - i);
            }
            player.setScoreboard(scoreboard);
        }
    }
}
