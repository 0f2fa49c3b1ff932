/*
 * Holds each player's last anti-mistouch reminder time in milliseconds for the lobby command.
 */
package me.bluesky.plugin.besthub.utils;

import java.util.Map;
import java.util.WeakHashMap;

import net.md_5.bungee.api.connection.ProxiedPlayer;

public class AntiMistouchUtils {
    /**
     * Because the map is weak, an entry drops once nothing else strongly references that player
     * object.
     */
    public static Map<ProxiedPlayer, Long> interval = new WeakHashMap<>();
}
