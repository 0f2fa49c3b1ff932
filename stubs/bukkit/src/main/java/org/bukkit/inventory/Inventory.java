// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    InventoryType getType();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
