/*
 * Cancels fire burning blocks away in the worlds listed for PREVENT_FLAME_SPREAD, when that switch
 * is on. Only burning is cancelled. The fire itself is not put out.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;

public class FlameSpreadFunction extends Function implements Listener {

    @EventHandler
    public void onFlameSpread(BlockBurnEvent e) {

        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.PREVENT_FLAME_SPREAD)) {
            return;
        }

        // The world is read from the burning block's location.
        if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.PREVENT_FLAME_SPREAD).contains(e.getBlock().getLocation().getWorld().getName())) {
            return;
        }

        e.setCancelled(true);
    }
}
