// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockBurnEvent extends Event implements Cancellable {
    private final Block block;
    private boolean cancel;

    @Override
    public boolean isCancelled() { return cancel; }

    @Override
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public BlockBurnEvent(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}
