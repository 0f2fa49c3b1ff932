/*
 * Three handlers cancel damage to players under separate switches, each checked in the damaged
 * player's world. The by-entity and by-block events are also damage events, so the all-sources
 * switch alone cancels them through onDamage. The PVP and block switches matter only while it is
 * off. Damage from non-players, such as mobs, is stopped only by the all-sources switch.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Protects players: from all damage, from other players, or from blocks, each with its own switch.
 */
public class DamageFunction extends Function implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player
                && isFunctionEnabled(ConfigType.CONFIG, FunctionType.ALL_SOURCES_DAMAGE, e.getEntity().getWorld().getName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPVP(EntityDamageByEntityEvent e) {
        // Both sides must be players; an arrow fired by a player has the arrow as its damager, so
        // it is not matched here.
        if (e.getEntity() instanceof Player && e.getDamager() instanceof Player
                && isFunctionEnabled(ConfigType.CONFIG, FunctionType.PVP, e.getEntity().getWorld().getName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockDamage(EntityDamageByBlockEvent e) {
        if (e.getEntity() instanceof Player
                && isFunctionEnabled(ConfigType.CONFIG, FunctionType.BLOCK_SOURCE_DAMAGE, e.getEntity().getWorld().getName())) {
            e.setCancelled(true);
        }
    }
}
