package org.evvimex.crates;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SettingsManager {
	private static SettingsManager instance = new SettingsManager();

	private FileConfiguration config;

	public static SettingsManager getInstance() {
		return instance;
	}

	/**
	 * Saves the default config.yml into the data folder when none is there, and keeps the
	 * plug-in's own config, the one MainListener reads.
	 */
	public void setup(Crates plugin) {
		plugin.saveDefaultConfig();
		config = plugin.getConfig();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void sendPrizeList(Player player) {
		player.sendMessage(Crates.GetPrefix() + ChatColor.GREEN + "Rewards:");
		for (String prize : config.getStringList("rewards")) {
			player.sendMessage(Crates.Colorize(prize));
		}
	}
}
