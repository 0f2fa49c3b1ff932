/*
 * Routes drops, pick-ups and inventory clicks to isPrevented, each with its own FunctionType and
 * bypass permission, and cancels the event when it answers true. isPrevented needs three things
 * together: the function enabled in config.yml for the player's world, the bypass permission
 * absent, and BuildUtils.getPlayerBuild false.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Player.BuildUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

/**
 * Stops dropping, picking up and moving items. Each action has its own switch, world list and
 * bypass permission; players in build mode are exempt from all three.
 */
public class InventoryFunction extends Function implements Listener {

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if (isPrevented(e.getPlayer(), FunctionType.ITEM_DROP, "ultimatelobby.bypass.item.drop")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPickUp(PlayerPickupItemEvent e) {
        if (isPrevented(e.getPlayer(), FunctionType.ITEM_PICK_UP, "ultimatelobby.bypass.item.pickup")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onMove(InventoryClickEvent e) {
        // getWhoClicked returns a HumanEntity; the cast assumes it is a Player.
        if (isPrevented((Player) e.getWhoClicked(), FunctionType.ITEM_MOVE, "ultimatelobby.bypass.item.move")) {
            e.setCancelled(true);
        }
    }

    private boolean isPrevented(Player player, FunctionType functionType, String bypassPermission) {
        // The checks run in this order, so the permission and build state are read only where the
        // function applies.
        return isFunctionEnabled(ConfigType.CONFIG, functionType, player.getWorld().getName())
                && !player.hasPermission(bypassPermission)
                && !BuildUtils.getPlayerBuild(player);
    }
}
