/*
 * Starts the proxy plugin by preparing the configuration, registering the info and lobby commands,
 * logging to the console and starting metrics. The static instance is set first because the
 * commands read it and the configuration while they are being built.
 */
package me.bluesky.plugin.besthub;

import me.bluesky.plugin.besthub.commands.Besthub;
import me.bluesky.plugin.besthub.commands.Lobby;
import me.bluesky.plugin.besthub.metrics.Metrics;
import me.bluesky.plugin.besthub.utils.ConfigHelper;
import me.bluesky.plugin.besthub.utils.SendMessageUtils;

import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

    private static Main instance;

    @Override
    public void onEnable() {
        instance = this;

        // Must run before the commands are built, because Lobby's field initializers read the
        // configuration when it is constructed.
        ConfigHelper.autoSetup();

        // Besthub reads Main.getInstance() in a field initializer, so this must come after the
        // instance is assigned.
        getProxy().getPluginManager().registerCommand(this, new Besthub("besthub", ""));
        getProxy().getPluginManager().registerCommand(this, new Lobby("lobby", "", "hub"));

        SendMessageUtils.SendMessageToConsole("§b[BestHub] §3Plugin has been enabled! Author: ExampleAuthor Version: v" + getDescription().getVersion());

        // bStats plugin id
        int pluginId = 0;
        Metrics metrics = new Metrics(this, pluginId);

        metrics.addCustomChart(new Metrics.SimplePie("chart_id", () -> "My value"));
    }

    @Override
    public void onDisable() {
        // After disable, getInstance returns null, so anything that calls it later sees no plugin.
        instance = null;
        SendMessageUtils.SendMessageToConsole("§c[BestHub] Plugin has been disabled! Author: ExampleAuthor Version: v" + getDescription().getVersion());
    }

    public static Main getInstance() {
        return instance;
    }
}
