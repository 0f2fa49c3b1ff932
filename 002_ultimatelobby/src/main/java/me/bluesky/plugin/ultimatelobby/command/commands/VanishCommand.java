/*
 * Toggles whether a player is hidden from the other online players. vanishStats records who is
 * vanished; each use reads it, updates it, then hides or shows the player for everyone else and
 * confirms with the language file's text.
 */
package me.bluesky.plugin.ultimatelobby.command.commands;

import java.util.HashMap;
import java.util.Map;

import me.bluesky.plugin.ultimatelobby.command.Command;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand extends Command {

    /**
     * Holds the command name for vanished players; an absent key means vanish is off.
     */
    public static Map<Player, String> vanishStats = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        if (isConsole(sender)) {
            SendMessageUtils.SendMessageToConsole(LangUtils.getConfigLangMessage("Error.ExecutedByConsole"));
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("ultimatelobby.command.vanish")) {
            SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage("Error.NoPermissionToUseCommand")});
            return true;
        }

        // A player counts as vanished exactly when they have an entry, so the first use hides them
        // and the next shows them.
        boolean vanish = vanishStats.get(player) == null;
        if (vanish) {
            // The value stored is the command name; this method reads only whether the key is
            // present.
            vanishStats.put(player, cmd.getName());
        } else {
            vanishStats.remove(player);
        }
        // Only players online now are changed; someone who joins later is not hidden by this loop.
        for (Player others : getServer().getOnlinePlayers()) {
            if (others != player) {
                if (vanish) {
                    others.hidePlayer(player);
                } else {
                    others.showPlayer(player);
                }
            }
        }
        SendMessageUtils.SendMessageToPlayer(player, new String[]{LangUtils.getConfigLangMessage(vanish ? "Command.Vanish.Enabled" : "Command.Vanish.Disabled")});

        return true;
    }

}
