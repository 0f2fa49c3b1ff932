package me.bluesky.plugin.ultimatelobby.function.functions.World;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

/**
 * A double tap of jump launches survival and adventure players who may not fly. They get allow-flight
 * on join so that the tap reaches the server, which then cancels the flight.
 */
public class DoubleJumpFunction extends Function implements Listener {

    private boolean canDoubleJump(Player player) {
        return isFunctionEnabled(ConfigType.CONFIG, FunctionType.DOUBLE_JUMP, player.getWorld().getName())
                && (player.getGameMode() == GameMode.SURVIVAL || player.getGameMode() == GameMode.ADVENTURE)
                && !player.hasPermission("ultimatelobby.command.fly");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (canDoubleJump(e.getPlayer())) {
            e.getPlayer().setAllowFlight(true);
        }
    }

    @EventHandler
    public void onToggleFlight(PlayerToggleFlightEvent e) {
        Player player = e.getPlayer();

        if (!canDoubleJump(player)) {
            return;
        }

        e.setCancelled(true);
        player.setVelocity(player.getLocation().getDirection()
                .multiply(getConfig().getDouble("Functions.Double_Jump.Power"))
                .setY(getConfig().getDouble("Functions.Double_Jump.Height")));
    }
}
