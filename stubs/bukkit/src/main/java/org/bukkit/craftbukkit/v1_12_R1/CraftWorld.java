// Stand-in Bukkit game server (stubs/bukkit): a plain console server, not a game.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/** A world of named blocks: all air but those set; spawn at 0 64 0. */
public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private long time;
    private boolean storm;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    @Override
    public void setTime(long time) {
        if (this.time != time) {
            this.time = time;
            server.print("[" + name + "] (time) " + time);
        }
    }

    @Override
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0, 0, 0); }

    @Override
    public Block getBlockAt(Location location) {
        return new CraftBlock(this, (int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
    }

    public void toggleWeather() {
        storm = !storm;
        server.print("[" + name + "] (weather) " + (storm ? "storm" : "clear"));
    }

    public record CraftBlock(CraftWorld world, int x, int y, int z) implements Block {
        @Override
        public Material getType() { return world.blocks.getOrDefault(x + " " + y + " " + z, Material.AIR); }

        public void setType(Material type) { world.blocks.put(x + " " + y + " " + z, type); }

        @Override
        public Location getLocation() { return new Location(world, x, y, z, 0, 0); }
    }
}
