/*
 * Sets the text shown for this server in the client's multiplayer server list, on each ping, when
 * the SERVER_MOTD switch in CONFIG is on. The text is either the normal or the maintenance
 * message, chosen by a boolean in the config, and colour-translated before use.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.Server;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;
import me.bluesky.plugin.ultimatelobby.utils.Message.ColorUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerMotd extends Function implements Listener {

    @EventHandler
    public void onPing(ServerListPingEvent e) {

        if (!getFunctionSwitch(ConfigType.CONFIG, FunctionType.SERVER_MOTD)) {
            return;
        }

        // A missing or false Maintenance.Switch key reads as false, so the normal message is the
        // default. Both message paths are read on each ping, so config changes show without
        // re-registering the listener.
        if (!getConfig().getBoolean("Functions.Server_Motd.Maintenance.Switch")) {
            e.setMotd(ColorUtils.tMC(getConfig().getString("Functions.Server_Motd.Normal")));
        } else {
            e.setMotd(ColorUtils.tMC(getConfig().getString("Functions.Server_Motd.Maintenance.Motd")));
        }
    }
}
