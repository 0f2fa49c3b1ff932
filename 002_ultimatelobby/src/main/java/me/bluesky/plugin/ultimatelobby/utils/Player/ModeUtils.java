/*
 * Reads the vanish and build states kept in the shared maps of VanishCommand and BuildCommand. A
 * non-null entry for the player counts as that mode being on, and the result is either a yes/no
 * answer or a coloured label.
 */
package me.bluesky.plugin.ultimatelobby.utils.Player;

import me.bluesky.plugin.ultimatelobby.command.commands.BuildCommand;
import me.bluesky.plugin.ultimatelobby.command.commands.VanishCommand;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;

import org.bukkit.entity.Player;

public class ModeUtils {
    public static boolean isPlayerHasMode(Player player) {
        return VanishCommand.vanishStats.get(player) != null || BuildCommand.buildStats.get(player) != null;
    }

    public static String getPlayerModes(Player player) {
        String vanish = "§c" + LangUtils.getConfigNoPrefixLangMessage("Mode.ModeName.Vanish");
        String build = "§c" + LangUtils.getConfigNoPrefixLangMessage("Mode.ModeName.Build");
        String both = "§c" + LangUtils.getConfigNoPrefixLangMessage("Mode.ModeName.Vanish") + "§f, §c" + LangUtils.getConfigNoPrefixLangMessage("Mode.ModeName.Build");

        // All three labels are looked up before any check. Vanish alone gives "§c" plus the vanish
        // name; both modes give "§c<vanish>§f, §c<build>" with a white comma; neither mode falls
        // through to "".
        if (VanishCommand.vanishStats.get(player) != null
                && BuildCommand.buildStats.get(player) == null) {
            return vanish;
        } else if (VanishCommand.vanishStats.get(player) == null
                && BuildCommand.buildStats.get(player) != null) {
            return build;
        } else if (VanishCommand.vanishStats.get(player) != null
                && BuildCommand.buildStats.get(player) != null) {
            return both;
        }
        return "";
    }
}
