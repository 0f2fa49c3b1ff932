// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    void setTime(long time);

    Location getSpawnLocation();

    Block getBlockAt(Location location);
}
