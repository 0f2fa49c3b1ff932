/*
 * Hides death messages and keeps items for players who die in the configured worlds. It also
 * resets their air, health, fire, food and saturation straight away. It runs only when the
 * DISABLE_DEATH switch is on and the player's world is in its list.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DisableDeathFunction extends Function implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        // The entity of a PlayerDeathEvent is the player who died, so this is that same player.
        Player player = e.getEntity().getPlayer();

        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.DISABLE_DEATH)) {
            return;
        }

        if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.DISABLE_DEATH).contains(player.getWorld().getName())) {
            return;
        }

        // A null death message means none is broadcast for this death.
        e.setDeathMessage(null);
        player.setRemainingAir(player.getMaximumAir());
        player.setHealth(player.getMaxHealth());
        player.setFireTicks(0);
        // Twenty is the full food bar, ten drumsticks. Saturation is also set to 20.
        player.setFoodLevel(20);
        player.setSaturation(20);
        // The inventory is kept, so items are not dropped on death.
        e.setKeepInventory(true);

    }
}
