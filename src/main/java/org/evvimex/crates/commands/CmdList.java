/*
 * Tells a player sender how many crates their record holds. Console senders get only a log
 * warning, and a missing record is reported as a missing data file.
 */
package org.evvimex.crates.commands;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.evvimex.crates.Crates;
import org.evvimex.crates.PlayerData;

public class CmdList implements SubCommand {

	@Override
	public boolean onCommand(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			// The warning goes to the server log, not back to the sender.
			Crates.Log(Level.WARNING, "Console cannot do this!");
			return true;
		}
		Player player = (Player) sender;
		try {
			// With no loaded record, the lookup gives null and this call throws; the catch below
			// turns that into the data-file message.
			int i = PlayerData.GetCratesPlayer(player).GetCrates();
			sender.sendMessage(Crates.GetPrefix() + ChatColor.GREEN + "You have " + ChatColor.YELLOW + i + ChatColor.GREEN + " Crates");
		} catch (Exception e) { sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Player doesn't have a data file."); }
		return true;
	}

	@Override
	public String help(CommandSender sender) {
		return "/Crate List - List how many crates you have.";
	}

	@Override
	public String permission() { return null; }
}
