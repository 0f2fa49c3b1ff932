/*
 * Gives each entry under Functions.Lobby_Items.Items to a joining player and runs that entry's
 * Command when a player uses a matching item. Both handlers first check the lobby-item switch for
 * the player's world. getItemStack is the one place that builds an item, so the item given on join
 * and the item compared on use are built the same way. On use, each key's item is rebuilt and
 * compared by material and coloured display name, and the first match wins.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import java.util.ArrayList;
import java.util.List;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gives each item of Functions.Lobby_Items.Items on join; using one runs its command as the player.
 */
public class LobbyItemsFunction extends Function implements Listener {

    /**
     * Looked up on each call, so every use reads the section that getConfig returns at that
     * moment.
     */
    private ConfigurationSection getItems() {
        return getConfig().getConfigurationSection("Functions.Lobby_Items.Items");
    }

    /**
     * The item of that key, known again by its material and display name.
     */
    private ItemStack getItemStack(String key) {
        // Material.valueOf needs the exact constant name, such as COMPASS, and throws
        // IllegalArgumentException for any other spelling.
        ItemStack item = new ItemStack(Material.valueOf(getItems().getString(key + ".Material")));
        ItemMeta meta = item.getItemMeta();
        // The & codes are translated here, so the name compared in onInteract is the coloured one;
        // for example, &aHelp becomes §aHelp.
        meta.setDisplayName(ColorUtils.tMC(getItems().getString(key + ".Name")));
        List<String> lore = new ArrayList<>();
        for (String line : getItems().getStringList(key + ".Lore")) {
            lore.add(ColorUtils.tMC(line));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        if (!isFunctionEnabled(ConfigType.CONFIG, FunctionType.LOBBY_ITEM, player.getWorld().getName())) {
            return;
        }

        // Keys are read without depth (false), so each child of Items is one item; Slot is its
        // inventory index, and whatever was in that slot is replaced.
        for (String key : getItems().getKeys(false)) {
            player.getInventory().setItem(getItems().getInt(key + ".Slot"), getItemStack(key));
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        ItemStack item = e.getItem();

        if (item == null || !isFunctionEnabled(ConfigType.CONFIG, FunctionType.LOBBY_ITEM, player.getWorld().getName())) {
            return;
        }

        for (String key : getItems().getKeys(false)) {
            ItemStack lobbyItem = getItemStack(key);
            // Lore is not compared, so any item with the same material and coloured name runs the
            // command.
            if (item.getType() == lobbyItem.getType()
                    && lobbyItem.getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName())) {
                player.performCommand(getItems().getString(key + ".Command"));
                return;
            }
        }
    }
}
