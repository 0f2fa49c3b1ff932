/*
 * Maps each config kind to the FileConfiguration fetched when the enum is first initialized.
 * toFile returns that stored object.
 */
package me.bluesky.plugin.ultimatelobby.config;

import me.bluesky.plugin.ultimatelobby.Main;

import org.bukkit.configuration.file.FileConfiguration;

public enum ConfigType {

    CONFIG(Main.getInstance().getConfig()),
    ANTI_SWEAR_WORDS(ConfigHelper.getAntiSwearWords()),
    ANNOUNCEMENT(ConfigHelper.getAnnouncement()),
    SCOREBOARD(ConfigHelper.getScoreboard()),
    TABLIST(ConfigHelper.getTablist());

	private FileConfiguration file;
	
	ConfigType(FileConfiguration file) {
		this.file = file;
	}

	public FileConfiguration toFile() {
		return this.file;
	}
}
