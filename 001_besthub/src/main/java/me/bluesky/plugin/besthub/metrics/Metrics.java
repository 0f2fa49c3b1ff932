/*
 * Thin subclasses of the bStats BungeeCord classes, so the plug-in creates metrics and a simple
 * pie chart under this package's names; each constructor only passes its arguments on to the
 * library.
 */
package me.bluesky.plugin.besthub.metrics;

import java.util.concurrent.Callable;

import net.md_5.bungee.api.plugin.Plugin;

// bStats metrics (org.bstats:bstats-bungeecord, shaded and relocated into the plug-in jar)
public class Metrics extends org.bstats.bungeecord.Metrics {
    public Metrics(Plugin plugin, int serviceId) {
        super(plugin, serviceId);
    }

    public static class SimplePie extends org.bstats.charts.SimplePie {
        public SimplePie(String chartId, Callable<String> callable) {
            super(chartId, callable);
        }
    }
}
