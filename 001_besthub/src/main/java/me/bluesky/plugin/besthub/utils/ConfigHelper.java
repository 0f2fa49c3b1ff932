/*
 * Keeps one parsed copy of the plug-in's config.yml in a static field. autoSetup copies the
 * bundled default into the data folder on first start and loads it, reloadConfig re-reads the
 * file, and getConfig and getMessage read the held copy, so autoSetup must run before either
 * getter is used.
 */
package me.bluesky.plugin.besthub.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import me.bluesky.plugin.besthub.Main;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class ConfigHelper {
    private static Configuration config;

    // Writes the bundled config.yml into the data folder when it is missing, then loads it
    public static void autoSetup() {
        File file = getFile();
        if (!file.exists()) {
            // Creates the data folder first, since Files.copy fails when the target's parent
            // directory does not exist.
            file.getParentFile().mkdirs();
            try (InputStream in = Main.getInstance().getResourceAsStream("config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        reloadConfig();
    }

    public static void reloadConfig() {
        try {
            // Replaces the held object with a new one, so a Configuration taken from getConfig
            // earlier keeps the old values.
            config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(getFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Configuration getConfig() {
        return config;
    }

    public static String getMessage(String path) {
        // Colour codes written with & in config.yml are turned into the section-sign codes that
        // chat understands.
        return ChatColor.translateAlternateColorCodes('&', config.getString(path));
    }

    private static File getFile() {
        return new File(Main.getInstance().getDataFolder(), "config.yml");
    }
}
