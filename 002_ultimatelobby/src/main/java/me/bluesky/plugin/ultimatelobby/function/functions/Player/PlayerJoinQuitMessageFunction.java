/*
 * Rewrites the join message and the quit message, each from its own config path, when that event's
 * switch is on in the player's world. Otherwise the event's message is left untouched.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the server's join and quit messages; with a switch off, the server's own stays.
 */
public class PlayerJoinQuitMessageFunction extends Function implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (isFunctionEnabled(ConfigType.CONFIG, FunctionType.PLAYER_JOIN_MESSAGE, e.getPlayer().getWorld().getName())) {
            // Colours are translated before %player% is filled in, so an & inside a display name
            // is not turned into a colour code. The display name is used, not the account name.
            e.setJoinMessage(ColorUtils.tMC(getConfig().getString("Functions.Player.Join.Message.Message"))
                    .replace("%player%", e.getPlayer().getDisplayName()));
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        if (isFunctionEnabled(ConfigType.CONFIG, FunctionType.PLAYER_QUIT_MESSAGE, e.getPlayer().getWorld().getName())) {
            e.setQuitMessage(ColorUtils.tMC(getConfig().getString("Functions.Player.Quit.Message.Message"))
                    .replace("%player%", e.getPlayer().getDisplayName()));
        }
    }
}
