// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit;

public enum Sound { BLOCK_NOTE_PLING, ENTITY_PLAYER_LEVELUP }
