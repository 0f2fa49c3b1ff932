/*
 * Cancels a player's command and sends the configured notice when the feature switch is on, the
 * typed line is blacklisted, and the player lacks the bypass permission.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Chat;

import java.util.List;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/** UL-Function 命令黑名单
 *
 */
public class CommandBlacklist extends Function implements Listener {

    @EventHandler
    public void onExecuteCommand(PlayerCommandPreprocessEvent e) {
        Player player = e.getPlayer();

        if (getFunctionSwitch(ConfigType.CONFIG, FunctionType.COMMAND_BLACKLIST)) {
            // The list comes from the config captured when this listener was built, while the
            // switch is read through ConfigType.CONFIG.
            List<String> commands = getConfig().getStringList("Functions.Command_Blacklist.List");
            // Matches the whole line exactly, including the slash and any arguments, so listing
            // /spawn blocks /spawn but not /spawn home or /Spawn.
            if (commands.contains(e.getMessage()) && !player.hasPermission("ultimatelobby.bypass.commandbanned")) {
                e.setCancelled(true);
                SendMessageUtils.SendMessageToPlayer(player,
                        new String[]{LangUtils.getConfigLangMessage("Listener.ExecuteBlacklistCommand")});
            }
        }
    }

}
