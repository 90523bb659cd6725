/*
 * Runs the plugin's lifecycle and holds the shared player table. On enable it wires up the crate
 * command and settings, creates the folders, and reads each serialized PlayerData file into a map
 * keyed by name. It then registers the listener and starts metrics. On disable it writes every map
 * entry back to its own file. Static helpers give other classes the instance, logging, colour
 * codes and the chat prefix.
 */
package org.evvimex.crates;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Crates extends JavaPlugin {
	/**
	 * Set in onEnable; PlayerData and the commands reach the plugin through GetPlugin, so they
	 * need enable to have run first.
	 */
	private static Crates instance;
	private static Logger logger;

	private File rootDir;
	private File playersDir;
	
	/**
	 * Shared by the listener and the commands through GetPlayers; holds the live counts that
	 * onDisable writes out.
	 */
	private Map<String, PlayerData> players;

	@Override
	public void onDisable() {
		for (PlayerData player : players.values()) {
			// Uses the same players/<name>.dat path as PlayerData.save, so each write replaces the
			// file that onEnable reads back.
			File f = new File(playersDir + "/" + player.GetName() + ".dat");
			try (FileOutputStream out = new FileOutputStream(f);
					ObjectOutputStream oos = new ObjectOutputStream(out)) {
				oos.writeObject(player);
			} catch (IOException e) {
				// A file that fails to write is passed over and the remaining players are still
				// saved.
				continue;
			}
		}
	}

	@Override
	public void onEnable() {
		instance = this;
		Crates.logger = this.getLogger();
		final PluginManager pm = Bukkit.getServer().getPluginManager();

		this.getCommand("crate").setExecutor(new CommandHandler(this));
		SettingsManager.getInstance().setup(this);

		rootDir = this.getDataFolder();
		playersDir = new File(this.getDataFolder() + "/players/");

		players = new HashMap<String, PlayerData>();
		// The root is made first because mkdir creates only the last directory, so the players
		// folder needs its parent to exist.
		if (!rootDir.exists()) {
			rootDir.mkdir();
		}

		if (!playersDir.exists()) {
			playersDir.mkdir();
		}

		File[] playerFiles = playersDir.listFiles();
		try {
			for (int i = 0; i < playerFiles.length; i++) {
				File f = playerFiles[i];
				try (FileInputStream in = new FileInputStream(f);
						ObjectInputStream ois = new ObjectInputStream(in)) {
					PlayerData p = (PlayerData) ois.readObject();
					// Keyed by the name stored inside the object, not the file name, so two files
					// holding the same name leave only the one read later.
					players.put(p.GetName(), p);
				} catch (IOException | ClassNotFoundException e) {
					// An unreadable file is skipped so that it does not stop the others loading.
					continue;
				}
			}
		} catch (Exception e) {
			// Register all the listeners.
			pm.registerEvents(new MainListener(), this);
			try {
				new Metrics(this).start();
			} catch (IOException e1) {
				Log(Level.SEVERE, "Failed to register Metrics!");
			}
			return;
		} catch (Throwable e) {
			// Register all the listeners.
			pm.registerEvents(new MainListener(), this);
			try {
				new Metrics(this).start();
			} catch (IOException e1) {
				Log(Level.SEVERE, "Failed to register Metrics!");
			}
			throw e;
		}

		// Register all the listeners.
		pm.registerEvents(new MainListener(), this);

		try {
			new Metrics(this).start();
		} catch (IOException e) {
			Log(Level.SEVERE, "Failed to register Metrics!");
		}
	}

	public static void Log(String msg) {
		logger.log(Level.INFO, msg);
	}
	
	public static void Log(Level level, String msg) {
		logger.log(level, msg);
	}
	
	/**
	 * Replaces & before a-f, k-o, r or a digit with the section sign; for example "&aHi" becomes
	 * "§aHi", while "&zHi" is left as it is.
	 */
	public static String Colorize(String msg) {
		return msg.replaceAll("(&([a-fk-or0-9]))", "\u00A7$2");  
	}
	
	public static String GetPrefix() {
		return ChatColor.DARK_BLUE + "["
				+ ChatColor.BLUE + "Crates" + ChatColor.DARK_BLUE + "] ";
	}
	
	public Map<String, PlayerData> GetPlayers() {
		return players;
	}
	
	public static Crates GetPlugin() {
		return instance;
	}
}
