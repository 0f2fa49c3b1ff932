/*
 * Builds one menu inventory at a time through shared static state: createInventory replaces the
 * held inventory, newItem puts named items with lore into its slots, and openInventory shows it to
 * a player. createInventory must run before the other two, and every caller works on the same
 * single inventory.
 */
package me.bluesky.plugin.ultimatelobby.utils.Inventory;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryBuilderUtils {
    private static Inventory inv;
    private static ItemStack item;
    private static ItemMeta meta;

    public static void createInventory(String name,int size) {
        inv = Bukkit.createInventory(null, size, name);
    }

    public static void newItem(Material material, int amount, short data, String name, List<String> lore, int slot) {
        item = new ItemStack(material, amount, data);
        meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        inv.setItem(slot, item);
    }

    public static void openInventory(Player p) {
        p.openInventory(inv);
    }
}
