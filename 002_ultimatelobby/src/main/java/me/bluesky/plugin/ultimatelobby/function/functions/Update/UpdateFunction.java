package me.bluesky.plugin.ultimatelobby.function.functions.Update;

import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.update.UpdateChecker;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Tells a joining player who may update whether a newer version is out.
 */
public class UpdateFunction extends Function implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (e.getPlayer().hasPermission("ultimatelobby.update")) {
            UpdateChecker.check(e.getPlayer());
        }
    }
}
