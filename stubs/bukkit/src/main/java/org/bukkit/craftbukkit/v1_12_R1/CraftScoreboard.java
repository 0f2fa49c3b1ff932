// Stand-in Bukkit game server (stubs/bukkit): a plain console server, not a game.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class CraftScoreboard implements Scoreboard {
    private final Map<DisplaySlot, Objective> slots = new EnumMap<>(DisplaySlot.class);

    @Override
    public Objective registerNewObjective(String name, String criteria) { return new CraftObjective(); }

    @Override
    public Objective getObjective(DisplaySlot slot) { return slots.get(slot); }

    private class CraftObjective implements Objective {
        private final Map<String, Integer> scores = new LinkedHashMap<>();
        private String displayName = "";

        @Override
        public String getDisplayName() { return displayName; }

        @Override
        public void setDisplayName(String displayName) { this.displayName = displayName; }

        @Override
        public void setDisplaySlot(DisplaySlot slot) { slots.put(slot, this); }

        @Override
        public Score getScore(String entry) { return score -> scores.put(entry, score); }

        /** The title, then the entries from the highest score down. */
        @Override
        public String toString() {
            return displayName + scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(e -> " | " + e.getKey()).collect(Collectors.joining());
        }
    }
}
