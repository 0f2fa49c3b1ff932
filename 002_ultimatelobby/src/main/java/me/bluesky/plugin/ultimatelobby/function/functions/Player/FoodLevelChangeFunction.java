/*
 * Freezes hunger in worlds listed for the food-level function while its switch is on: each food
 * level change there is rewritten to 20 and cancelled.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeFunction extends Function implements Listener {

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent e) {
        if (getFunctionSwitch(ConfigType.CONFIG, FunctionType.FOOD_LEVEL_CHANGE)) {

            String w = e.getEntity().getWorld().getName();

            if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.FOOD_LEVEL_CHANGE).contains(w)) {
                return;
            }

            e.setFoodLevel(20);
            // Cancelling stops the change from applying, so the entity keeps its current level;
            // entities in other worlds are left untouched.
            e.setCancelled(true);


        }
    }
}
