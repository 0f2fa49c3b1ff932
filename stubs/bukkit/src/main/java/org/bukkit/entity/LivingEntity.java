// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    void setHealth(double health);

    double getMaxHealth();

    void setRemainingAir(int ticks);

    int getMaximumAir();
}
