// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType { CHEST, ENDER_CHEST, WORKBENCH, PLAYER }
