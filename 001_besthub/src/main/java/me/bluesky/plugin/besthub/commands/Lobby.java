/*
 * Sends a player to a randomly chosen server from the configured list. It refuses from servers on
 * the banned list or when the chosen server is the current one. For players with the anti-mistouch
 * permission, the first use only records a timestamp in the shared map and shows a reminder, and a
 * repeat within the configured number of seconds performs the send. Connection results are
 * reported asynchronously through a callback.
 */
package me.bluesky.plugin.besthub.commands;

import java.util.List;
import java.util.Random;

import me.bluesky.plugin.besthub.utils.AntiMistouchUtils;
import me.bluesky.plugin.besthub.utils.ConfigHelper;
import me.bluesky.plugin.besthub.utils.SendMessageUtils;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Lobby extends Command {
    public Lobby(String name, String permission, String... aliases) {
        super(name, permission, aliases);
    }

    /**
     * These initial values are read at construction and are replaced at the start of every execute
     * call.
     */
    private List<String> CommandBannedServersList = ConfigHelper.getConfig().getStringList("Settings.Command_Banned_Servers");
    private List<String> Servers = ConfigHelper.getConfig().getStringList("Settings.Servers");
    private Random random = new Random();

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Read again on each use, so that /besthub reload takes effect
        CommandBannedServersList = ConfigHelper.getConfig().getStringList("Settings.Command_Banned_Servers");
        Servers = ConfigHelper.getConfig().getStringList("Settings.Servers");
        if (!(sender instanceof ProxiedPlayer)) {
            SendMessageUtils.SendMessageToConsole(ConfigHelper.getMessage("Settings.Message.Executed_From_Console"));
            return;
        }

        ProxiedPlayer player = (ProxiedPlayer) sender;
        if (CommandBannedServersList.contains(player.getServer().getInfo().getName())) {
            SendMessageUtils.SendMessageToPlayer(player, ConfigHelper.getMessage("Settings.Message.Command_Banned"));
            return;
        }

        // Each configured server is equally likely to be picked; with three servers nextInt(3)
        // yields 0 to 2, and an empty list makes nextInt throw.
        String server = Servers.get(random.nextInt(Servers.size()));

        // If the pick matches the current server, ignoring case, the player gets the
        // already-in-lobby message rather than another attempt.
        if (!server.equalsIgnoreCase(player.getServer().getInfo().getName())) {
            if (!player.hasPermission("besthub.antimistouch")) {
                sendPlayer(player, server);
            } else {
                // With anti-mistouch on, the command must be repeated within the interval to be sent
                if (AntiMistouchUtils.interval.getOrDefault(player, -1L) + ConfigHelper.getConfig().getInt("Settings.Message.Anti-Mistouch.Interval")*1000L > System.currentTimeMillis()) {
                    // A missing entry defaults to -1, so the first use always falls to the
                    // reminder. Example: with an interval of 3 and a stored time of 10000, a use
                    // at 12000 gives 10000+3000 > 12000 and sends. The stored time is not
                    // refreshed here, so further uses within the same window also send.
                    sendPlayer(player, server);
                } else {
                    // %time% is filled with the configured seconds, and now is recorded as the
                    // start of the confirmation window.
                    SendMessageUtils.SendMessageToPlayer(player, ConfigHelper.getMessage("Settings.Message.Anti-Mistouch.Reminder").replace("%time%", ConfigHelper.getConfig().getInt("Settings.Message.Anti-Mistouch.Interval")+""));
                    AntiMistouchUtils.interval.put(player, System.currentTimeMillis());
                }
            }
        } else {
            SendMessageUtils.SendMessageToPlayer(player, ConfigHelper.getMessage("Settings.Message.Already_in_Lobby"));
        }
    }

    /**
     * Sends the attempt message first, then starts the connect.
     */
    private void sendPlayer(ProxiedPlayer player, String server) {
        try {
            SendMessageUtils.SendMessageToPlayer(player, ConfigHelper.getMessage("Settings.Message.Try_to_Send").replace("%server%", server));
            // The connect ends later; its callback tells whether it did
            player.connect(ProxyServer.getInstance().getServerInfo(server), (result, error) -> SendMessageUtils.SendMessageToPlayer(player,
                    ConfigHelper.getMessage(result ? "Settings.Message.Sent_Successfully" : "Settings.Message.Failed_Return").replace("%server%", server)));
        } catch (Exception e) {
            // Only exceptions raised while starting the connect land here; later failures are
            // reported through the callback.
            SendMessageUtils.SendMessageToPlayer(player, ConfigHelper.getMessage("Settings.Message.Failed_Return").replace("%server%", server));
        }
    }
}
