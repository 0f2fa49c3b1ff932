/*
 * Sends three independent join greetings, each gated by its own function type for the player's
 * world: a title with subtitle, each MOTD line as a separate chat message, and a sound named in
 * config. The world name is read once and shared by the three checks. The greetings run in that
 * fixed order.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Player;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Comv.ComvSound;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Greets a joining player with a title, MOTD lines and a sound, each with its own switch.
 */
public class PromptFunction extends Function implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        String w = player.getWorld().getName();

        if (isFunctionEnabled(ConfigType.CONFIG, FunctionType.PLAYER_JOIN_TITLE, w)) {
            // Fade in, stay and fade out in ticks, the game's defaults.
            player.sendTitle(ColorUtils.tMC(getConfig().getString("Functions.Player.Join.Title.Title")),
                    ColorUtils.tMC(getConfig().getString("Functions.Player.Join.Title.Subtitle")), 10, 70, 20);
        }

        if (isFunctionEnabled(ConfigType.CONFIG, FunctionType.PLAYER_JOIN_MOTD, w)) {
            // A missing or empty Lines list sends nothing; each entry is coloured and sent as a
            // line of its own.
            for (String line : getConfig().getStringList("Functions.Player.Join.Motd.Lines")) {
                SendMessageUtils.SendMessageToPlayer(player, ColorUtils.tMC(line));
            }
        }

        if (isFunctionEnabled(ConfigType.CONFIG, FunctionType.PLAYER_JOIN_SOUND, w)) {
            // The name is upper-cased and looked up as a Sound constant, so an unknown name throws
            // and no sound plays.
            ComvSound.playSound(player, getConfig().getString("Functions.Player.Join.Sound.Sound"));
        }
    }
}
