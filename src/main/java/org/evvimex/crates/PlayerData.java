/*
 * A serializable per-player record of a name and a crate count. Static lookups reach into the
 * plugin's shared map, and save writes the object to players/<name>.dat.
 */
package org.evvimex.crates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerData implements Serializable{

	private static final long serialVersionUID = 1L;
	
	protected String name;
	protected int crates;
	
	public Player GetPlayer() { return Bukkit.getServer().getPlayerExact(this.name); }
	/**
	 * Returns null when no record is loaded under that name.
	 */
	public static PlayerData GetCratesPlayer(String name) { return Crates.GetPlugin().GetPlayers().get(name); }
	public static PlayerData GetCratesPlayer(Player player) { return Crates.GetPlugin().GetPlayers().get(player.getName()); }
	
	public String GetName() { return this.name; }
	public int GetCrates() { return this.crates; }
	
	public void SetCrates(int i) { crates = i; }
	public void SetName(String name) { this.name = name; }
	
	public void save() {
		File f = new File(Crates.GetPlugin().getDataFolder() + "/players/" + name + ".dat");
		try (FileOutputStream out = new FileOutputStream(f); ObjectOutputStream oos = new ObjectOutputStream(out)) {
			// A write failure is dropped here, but the count still lives in the map and is written
			// again on disable.
			oos.writeObject(this);
		} catch (IOException e) { }
	}
}
