/*
 * Keeps Bukkit visibility in line with hidingPlayers. A join in a listed world re-hides the
 * newcomer from every hider and hands over the toggle item. A click with that item flips the
 * player's entry, swaps the item and runs hideAllPlayers or showAllPlayers. A quit drops the
 * player's cooldown and hiding entries.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Hands players a dye item in a configured slot that toggles whether they see other online
 * players. The hidden state is held in memory in hidingPlayers.
 */
public class PlayerHideFunction extends Function implements Listener {

    /**
     * Time in milliseconds of each player's last successful toggle; a missing entry reads as -1,
     * so a first click passes the cooldown check.
     */
    private Map<Player, Long> cooldown = new HashMap<>();
    private ArrayList<Player> hidingPlayers = new ArrayList<>();

    public int getSlot() {
        return getConfig().getInt("Functions.Player_Hide_Item.Slot");
    }

    /**
     * Builds an item with the legacy type, amount and data-byte constructor, using the given name
     * and each lore argument as one lore line.
     */
    public ItemStack getItemStack(String itemName, Material itemType, byte data, int amount, String... lore) {
        ItemStack item = new ItemStack(itemType, amount, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(itemName);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Picks the item for the player's current state: data 8 with the Hide_Stats name and lore
     * while the player is in hidingPlayers, otherwise data 10 with the Show_Stats texts.
     * onInteract recognises the item by these same type, data and name values.
     */
    public ItemStack getPlayerHideStats(Player player) {
        ItemStack item;
        if (hidingPlayers.contains(player)) {
            item = getItemStack(getConfig().getString("Functions.Player_Hide_Item.Name.Hide_Stats"), Material.INK_SACK, (byte) 8, 1, getConfig().getString("Functions.Player_Hide_Item.Lore.Hide_Stats"));
        } else {
            item = getItemStack(getConfig().getString("Functions.Player_Hide_Item.Name.Show_Stats"), Material.INK_SACK, (byte) 10, 1, getConfig().getString("Functions.Player_Hide_Item.Lore.Show_Stats"));
        }

        return item;
    }

    public void showAllPlayers(Player player) {
        // With CoolDown 3 and a last toggle at 10,000 ms, a toggle is allowed from 13,000 ms on;
        // onInteract runs the same test before calling this method.
        if (cooldown.getOrDefault(player, -1L) + getConfig().getInt("Functions.Player_Hide_Item.CoolDown") * 1000L <= System.currentTimeMillis()) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                player.showPlayer(players);
            }

            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Listener.PlayerHide.Disabled")});

            // Only hideAllPlayers and showAllPlayers record the time, so this is where the next
            // cooldown starts.
            cooldown.put(player, System.currentTimeMillis());
        }
    }

    public void hideAllPlayers(Player player) {
        if (cooldown.getOrDefault(player, -1L) + getConfig().getInt("Functions.Player_Hide_Item.CoolDown") * 1000L <= System.currentTimeMillis()) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                player.hidePlayer(players);
            }

            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Listener.PlayerHide.Enabled")});

            cooldown.put(player, System.currentTimeMillis());
        }
    }

    /**
     * Called for a player who has just joined: every online hider hides the newcomer, because
     * hiding only covered players who were online when the hider toggled.
     */
    public void checkPlayerForHide(Player player) {
        for (Player players : Bukkit.getOnlinePlayers()) {
            if (hidingPlayers.contains(players)) {
                players.hidePlayer(player);
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        if (getFunctionSwitch(ConfigType.CONFIG, FunctionType.PLAYER_HIDE_ITEM)) {
            String w = player.getWorld().getName();

            if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.PLAYER_HIDE_ITEM).contains(w)) {
                return;
            }

            checkPlayerForHide(player);

            // Because onQuit clears a player's entry, a rejoining player gets the Show_Stats item
            // here.
            player.getInventory().setItem(getSlot(), getPlayerHideStats(player));

        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();

        if (getFunctionSwitch(ConfigType.CONFIG, FunctionType.PLAYER_HIDE_ITEM)) {
            String w = player.getWorld().getName();

            if (!getFunctionWorlds(ConfigType.CONFIG, FunctionType.PLAYER_HIDE_ITEM).contains(w)) {
                return;
            }

            ItemStack item = e.getItem();
            Action action = e.getAction();

            if (item == null)
                return;

            // Items without a display name are ignored before the name comparison below calls
            // contains on it.
            if (item.getType() == Material.AIR) {
                return;
            } else if (item.getItemMeta().getDisplayName() == null) {
                return;
            }

            // Right and left clicks, on air or on a block, toggle; physical actions do not.
            if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {

                // The display name only has to contain the configured text, so the item stays
                // recognised if extra text surrounds that name.
                if (item.getType() == Material.INK_SACK && item.getData().getData() == 10 && item.getItemMeta().getDisplayName().contains(getConfig().getString("Functions.Player_Hide_Item.Name.Show_Stats"))) {
                    if (cooldown.getOrDefault(player, -1L) + getConfig().getInt("Functions.Player_Hide_Item.CoolDown") * 1000L <= System.currentTimeMillis()) {
                        // The state is updated before the slot is refilled, so getPlayerHideStats
                        // hands out the Hide_Stats item.
                        if (!hidingPlayers.contains(player)) {
                            hidingPlayers.add(player);

                            player.getInventory().setItem(getSlot(), getPlayerHideStats(player));

                            hideAllPlayers(player);
                        }
                    } else SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Error.CoolDown").replace("%s%", getConfig().getInt("Functions.Player_Hide_Item.CoolDown") + "")});
                } else if (item.getType() == Material.INK_SACK && item.getData().getData() == 8 && item.getItemMeta().getDisplayName().contains(getConfig().getString("Functions.Player_Hide_Item.Name.Hide_Stats"))) {
                    if (cooldown.getOrDefault(player, -1L) + getConfig().getInt("Functions.Player_Hide_Item.CoolDown") * 1000L <= System.currentTimeMillis()) {
                        // Mirrors the branch above: leaving hidingPlayers makes the slot get the
                        // Show_Stats item, and showAllPlayers makes every online player visible
                        // again.
                        if (hidingPlayers.contains(player)) {
                            hidingPlayers.remove(player);

                            player.getInventory().setItem(getSlot(), getPlayerHideStats(player));

                            showAllPlayers(player);
                        }
                    } else SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Error.CoolDown").replace("%s%", getConfig().getInt("Functions.Player_Hide_Item.CoolDown") + "")});
                }
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Clearing both collections on quit keeps them from holding Player objects for players who
        // have left.
        cooldown.remove(e.getPlayer());
        hidingPlayers.remove(e.getPlayer());
    }

}
