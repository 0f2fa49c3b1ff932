/*
 * Cancels inventory opening in worlds listed for the inventory-open function while its switch is
 * on. A player keeps the inventory open if any of these holds: the bypass permission,
 * BuildUtils.getPlayerBuild reporting true, or the inventory's type appearing in the configured
 * Except list. The checks run in that order, and the first match returns without cancelling.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Player.BuildUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;

public class OpenInventoryFunction extends Function implements Listener {

    @EventHandler
    public void onOpenInventory(InventoryOpenEvent e) {
        Player player = (Player) e.getPlayer();

        if (getFunctionSwitch(ConfigType.CONFIG, FunctionType.INVENTORY_OPEN)) {
            String w = player.getWorld().getName();

            if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.INVENTORY_OPEN).contains(w)) {
                return;
            }

            if (player.hasPermission("ultimatelobby.bypass.inventory.open")) {
                return;
            }

            if (BuildUtils.getPlayerBuild(player)) {
                return;
            }

            for (String inventoryName : this.getConfig().getStringList("Functions.Prevent_Inventory_Open.Except")) {
                // Entries must be exact InventoryType constant names such as CHEST; any other text
                // makes valueOf throw IllegalArgumentException, so the handler stops and the event
                // is left uncancelled.
                InventoryType inventoryType = InventoryType.valueOf(inventoryName);

                if (e.getInventory().getType() == inventoryType)
                    return;
            }

            e.setCancelled(true);

        }




    }
}
