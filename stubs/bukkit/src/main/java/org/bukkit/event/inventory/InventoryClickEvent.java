// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity whoClicked;
    private final int slot;
    private boolean cancel;

    @Override
    public boolean isCancelled() { return cancel; }

    @Override
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public InventoryClickEvent(HumanEntity whoClicked, int slot) {
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }

    /**
     * As passed, while Bukkit converts a raw slot into the clicked inventory's own.
     */
    public int getSlot() { return slot; }
}
