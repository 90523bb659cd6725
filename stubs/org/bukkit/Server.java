// Stand-in for the Bukkit server: loads the plug-in that plugin.yml names, with the given folder
// as the server's folder, and plays the host's part for console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final CommandSender console = new CommandSender("Console", true);
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final JavaPlugin plugin;

	public Server(File folder) throws Exception {
		// Each new server replaces the static one, which lets the tests restart. Bukkit.setServer
		// refuses to replace a server once one is set.
		Bukkit.server = this;
		plugin = JavaPlugin.load(folder);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.console(line);
		}
		server.stop();
	}

	/** Runs one console line, then the queued tasks (one tick). */
	public void console(String line) throws Exception {
		String[] words = line.split(" ", 3);
		switch (words.length > 1 ? words[0] : "") {
		case "join":
			player(words[1]).online = true;
			pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
			break;
		case "op":
			player(words[1]).op = true;
			break;
		case "kill":
			player(words[1]).killer = words.length > 2 ? player(words[2]) : null;
			pluginManager.callEvent(new PlayerDeathEvent(player(words[1])));
			break;
		case "as":
			dispatchCommand(player(words[1]), words.length > 2 ? words[2] : "");
			break;
		default:
			dispatchCommand(console, line);
		}
		scheduler.tick();
	}

	public void stop() {
		plugin.onDisable();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
	}

	/**
	 * Only a whole name matches, case ignored. Bukkit's getPlayer also matches an online player
	 * whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.online ? player : null;
	}

	public Player getPlayerExact(String name) {
		return getPlayer(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** Runs a plug-in's command; any other command is only printed. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			System.out.println("[Server] " + line);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
