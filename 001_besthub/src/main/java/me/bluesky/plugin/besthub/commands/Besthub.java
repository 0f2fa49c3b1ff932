/*
 * Handles the besthub command. With no arguments it prints version and proxy information. The
 * reload subcommand reloads the configuration if the sender has permission. The antimistouch
 * subcommand toggles a per-player permission that the lobby command checks before deciding whether
 * a second confirming use is needed.
 */
package me.bluesky.plugin.besthub.commands;

import me.bluesky.plugin.besthub.Main;
import me.bluesky.plugin.besthub.utils.ConfigHelper;
import me.bluesky.plugin.besthub.utils.SendMessageUtils;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Besthub extends Command {
    public Besthub(String name, String permission, String... aliases) {
        super(name, permission, aliases);
    }

    /**
     * Captured once, when the command object is built during plugin enable, so it refers to the
     * instance set there.
     */
    private Main plugin = Main.getInstance();

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Returning here lets the later checks read args[0] without an index check.
        if (args.length == 0) {
            SendMessageUtils.SendMessageToSender(sender, "§9§m---------------------------------------------");
            SendMessageUtils.SendMessageToSender(sender, "§6BestHub Plugin Information:");
            SendMessageUtils.SendMessageToSender(sender, "§eVersion: §7v" + plugin.getDescription().getVersion());
            SendMessageUtils.SendMessageToSender(sender, "§eAuthor: §bExampleAuthor");
            SendMessageUtils.SendMessageToSender(sender, "§eRunning server version: §7" + plugin.getProxy().getVersion());
            SendMessageUtils.SendMessageToSender(sender, "§9§m---------------------------------------------");
            return;
        }

        // The match is exact and case-sensitive; any other first argument gets no reply at all.
        if (args[0].equals("reload")) {
            if (sender.hasPermission("besthub.reload")) {
                ConfigHelper.reloadConfig();
                SendMessageUtils.SendMessageToSender(sender, ConfigHelper.getMessage("Settings.Message.Reload"));
            } else {
                SendMessageUtils.SendMessageToSender(sender, ConfigHelper.getMessage("Settings.Message.No_Permission"));
            }
        }

        if (args[0].equals("antimistouch")) {
            if (!(sender instanceof ProxiedPlayer)) {
                // A console sender gets the reply through the console log rather than through the
                // sender object.
                SendMessageUtils.SendMessageToConsole(ConfigHelper.getMessage("Settings.Message.Executed_From_Console"));
                return;
            }
            ProxiedPlayer player = (ProxiedPlayer) sender;
            // The toggle is driven by the current permission state: a player without it gets it
            // set to true, and a player with it gets it set to false, which is the flag Lobby
            // reads.
            if (!player.hasPermission("besthub.antimistouch")) {
                player.setPermission("besthub.antimistouch", true);
                SendMessageUtils.SendMessageToPlayer(player, ConfigHelper.getMessage("Settings.Message.Anti-Mistouch.Enabled"));
            } else {
                player.setPermission("besthub.antimistouch", false);
                SendMessageUtils.SendMessageToPlayer(player, ConfigHelper.getMessage("Settings.Message.Anti-Mistouch.Disabled"));
            }
        }
    }
}
