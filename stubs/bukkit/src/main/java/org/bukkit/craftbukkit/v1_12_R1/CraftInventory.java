// Stand-in Bukkit game server (stubs/bukkit): a plain console server, not a game.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A row of slots; a player's own inventory tells its owner of each slot set. */
public class CraftInventory implements PlayerInventory {
    private final InventoryType type;
    private final String title;
    private final CraftPlayer owner;
    private final ItemStack[] items;

    public CraftInventory(InventoryType type, int size, String title, CraftPlayer owner) {
        this.type = type;
        this.title = title;
        this.owner = owner;
        this.items = new ItemStack[size];
    }

    @Override
    public InventoryType getType() { return type; }

    public String getTitle() { return title; }

    @Override
    public ItemStack getItem(int index) { return items[index]; }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
        if (owner != null) {
            owner.tell("slot " + index, item == null ? "empty" : item.toString());
        }
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }
}
