// Stand-in for the Bukkit API: a player, online once joined, with the killer of its last death.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean online;
	public Player killer;

	public Player(String name) {
		super(name, false);
	}

	public Player getKiller() {
		return killer;
	}
}
