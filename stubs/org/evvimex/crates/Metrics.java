// Stand-in for the plug-in statistics client: its statistics server can't be had, so it sends
// nothing anywhere.
package org.evvimex.crates;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
	private final Plugin plugin;

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public void start() {
		plugin.getLogger().info("Metrics stand-in: no statistics are sent.");
	}
}
