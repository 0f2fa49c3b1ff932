// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
    private final String message;
    private final Set<Player> recipients;
    private String format = "<%1$s> %2$s";
    private boolean cancel;

    @Override
    public boolean isCancelled() { return cancel; }

    @Override
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
        super(player);
        this.message = message;
        this.recipients = recipients;
    }

    public String getMessage() { return message; }

    public String getFormat() { return format; }

    /**
     * Unlike Bukkit, there is no trial String.format call here that rejects an invalid format.
     */
    public void setFormat(String format) { this.format = format; }

    public Set<Player> getRecipients() { return recipients; }
}
