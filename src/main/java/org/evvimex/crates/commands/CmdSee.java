/*
 * Reports another online player's crate count to a sender with crates.see. It checks, in order,
 * for a name argument, the permission and that the player is online.
 */
package org.evvimex.crates.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.evvimex.crates.Crates;
import org.evvimex.crates.PlayerData;

public class CmdSee implements SubCommand 
{
	@Override
	public boolean onCommand(CommandSender sender, String[] args)
	{
		// Only the first argument is used; any extra ones are ignored.
		if (args.length == 0)
		{
			sender.sendMessage(Crates.GetPrefix() + ChatColor.RED + "Usage: /Crate See <Player>");
			return true;
		}
		else 
		{
			if (!sender.hasPermission(permission()))
			{
				sender.sendMessage(ChatColor.RED + "You don't have permission to use this command");
				return true;
			}
			
			// Only online players are found here, so the saved count of an offline player cannot
			// be viewed this way.
			Player p = Bukkit.getServer().getPlayer(args[0]);
			if (p == null)
			{
				sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Player is not Online.");
				return true;
			}

			try
			{
				// A player with no record makes this throw, and the catch reports it as a missing
				// data file.
				int i = PlayerData.GetCratesPlayer(p).GetCrates();
				sender.sendMessage(Crates.GetPrefix() + ChatColor.YELLOW + p.getName() + ChatColor.GREEN + " has " + ChatColor.YELLOW + i + ChatColor.GREEN + " Crates");
			} 
			catch (Exception e) { sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Player doesn't have a data file."); }
			return true;
		}
	}

	@Override
	public String help(CommandSender sender)
	{
		return "/Crate See <Player> - Check stats of a specific player.";
	}

	@Override
	public String permission()
	{
		return "crates.see";
	}
}
