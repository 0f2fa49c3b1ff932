// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit;

public enum Material { AIR, STONE, GOLD_PLATE, COMPASS, INK_SACK }
