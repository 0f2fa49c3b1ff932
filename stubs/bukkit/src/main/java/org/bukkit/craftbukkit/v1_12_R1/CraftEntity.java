// Stand-in Bukkit game server (stubs/bukkit): a plain console server, not a game.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.util.Vector;

/** A living thing at a place; only a player is told what happens to it. */
public class CraftEntity implements LivingEntity {
    protected Location location;
    protected double health = 20;

    public CraftEntity(Location location) { this.location = location; }

    /** Prints what the entity would see or feel; nothing for a mob. */
    public void tell(String what, String text) {
    }

    @Override
    public World getWorld() { return location.getWorld(); }

    @Override
    public Location getLocation() { return location; }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        tell("teleport", location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    @Override
    public void setVelocity(Vector velocity) { tell("velocity", velocity.toString()); }

    @Override
    public void setFireTicks(int ticks) {
    }

    @Override
    public void setHealth(double health) {
        if (this.health != health) {
            this.health = health;
            tell("health", String.valueOf(health));
        }
    }

    @Override
    public double getMaxHealth() { return 20; }

    @Override
    public void setRemainingAir(int ticks) {
    }

    @Override
    public int getMaximumAir() { return 300; }

    public static class CraftMonster extends CraftEntity implements Monster {
        public CraftMonster(Location location) { super(location); }
    }

    public static class CraftAnimals extends CraftEntity implements Animals {
        public CraftAnimals(Location location) { super(location); }
    }
}
