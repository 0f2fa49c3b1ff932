// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftItemMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta = new CraftItemMeta();

    public ItemStack(Material type) { this(type, 1, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() { return type; }

    public MaterialData getData() { return new MaterialData(type, (byte) damage); }

    /** A copy: changes count once handed back to setItemMeta. */
    public ItemMeta getItemMeta() { return meta.clone(); }

    /**
     * Bukkit's setItemMeta accepts null to clear the meta, but here null throws a
     * NullPointerException from clone.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    @Override
    public String toString() {
        return type + (damage != 0 ? ":" + damage : "") + (amount != 1 ? " x" + amount : "")
                + (meta.getDisplayName() != null ? " \"" + meta.getDisplayName() + "\"" : "");
    }
}
