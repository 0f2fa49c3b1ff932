// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {
    private final HumanEntity entity;
    private int level;
    private boolean cancel;

    @Override
    public boolean isCancelled() { return cancel; }

    @Override
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public FoodLevelChangeEvent(HumanEntity entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    public HumanEntity getEntity() { return entity; }

    public int getFoodLevel() { return level; }

    /**
     * Takes any value, whereas Bukkit's event clamps the level into 0 to 20.
     */
    public void setFoodLevel(int level) { this.level = level; }
}
