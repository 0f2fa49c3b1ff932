// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.entity;

public interface Animals extends LivingEntity {
}
