// Stand-in for the Bukkit API: queued tasks run at the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> queue = new ArrayList<>();

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		queue.add(task);
	}

	public void tick() {
		List<Runnable> tasks = new ArrayList<>(queue);
		queue.clear();
		tasks.forEach(Runnable::run);
	}
}
