/*
 * Handles the give subcommand. It checks the argument count and the crates.give permission, then
 * finds the named online player. It adds the parsed amount to that player's stored count and
 * reports usage, permission, offline or input errors back to the sender.
 */
package org.evvimex.crates.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.evvimex.crates.Crates;
import org.evvimex.crates.PlayerData;

public class CmdGive implements SubCommand {
	@Override
	public boolean onCommand(CommandSender sender, String[] args) {
		// Usage is checked before permission, so a sender without permission still sees the usage
		// line when arguments are missing.
		if (args.length == 0 || args.length == 1) {
			sender.sendMessage(Crates.GetPrefix() + ChatColor.RED + "Usage: /Crate Give <Player> <Amount>");
			return true;
		} 
		else {
			if (!sender.hasPermission(permission())) {
				sender.sendMessage(ChatColor.RED + "You don't have permission to use this command");
				return true;
			}
			Player p = Bukkit.getServer().getPlayer(args[0]);
			if (p == null) {
				sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Player is not Online.");
				return true;
			}
			try {
			try	{
				int amount = Integer.parseInt(args[1]);
				// Adds to the current count: a player with 3 crates given 2 ends with 5, and a
				// negative amount lowers it. Any exception from the parse or the update ends in
				// the same not-a-number message.
				PlayerData.GetCratesPlayer(p).SetCrates(PlayerData.GetCratesPlayer(p).GetCrates() + amount);
				sender.sendMessage(Crates.GetPrefix() + ChatColor.GREEN + "Gave " + ChatColor.YELLOW + p.getName() + ChatColor.GREEN + " \"" + ChatColor.YELLOW + amount + ChatColor.GREEN + "\" Crate(s)");
			} catch (Exception e) { sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Input Must be a number!"); } }
			catch (NumberFormatException e) { sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Input Must be a number!"); }
			return true;
		}
	}

	@Override
	public String help(CommandSender sender) {
		return "/Crate Give <Player> <Amount> - Give a player crates.";
	}

	@Override
	public String permission() {
		return "crates.give";
	}

}
