/*
 * Stops monsters and animals from spawning in the configured worlds. The two handlers each take
 * every CreatureSpawnEvent and check their own switch and world list separately. Each cancels only
 * its own category, Monster or Animals. Creatures that are neither are never cancelled here.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class CreatureSpawnFunction extends Function implements Listener {

    @EventHandler
    public void onMonsterSpawn(CreatureSpawnEvent e) {

        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.MONSTER_SPAWN)) {
            return;
        }

        // A world listed for MONSTER_SPAWN but not for ANIMAL_SPAWN blocks only monsters, and the
        // other way round.
        if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.MONSTER_SPAWN).contains(e.getEntity().getWorld().getName())) {
            return;
        }

        // With both handlers on, a creature that is a Monster is cancelled here, whatever
        // onAnimalSpawn decides.
        if (!(e.getEntity() instanceof Monster)) {
            return;
        }

        e.setCancelled(true);
    }

    @EventHandler
    public void onAnimalSpawn(CreatureSpawnEvent e) {

        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.ANIMAL_SPAWN)) {
            return;
        }

        if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.ANIMAL_SPAWN).contains(e.getEntity().getWorld().getName())) {
            return;
        }

        // The entity must be an Animals instance. Other passive creatures fail this test and still
        // spawn.
        if (!(e.getEntity() instanceof Animals)) {
            return;
        }

        e.setCancelled(true);
    }
}
