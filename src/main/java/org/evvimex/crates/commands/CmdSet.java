package org.evvimex.crates.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.evvimex.crates.Crates;
import org.evvimex.crates.PlayerData;

public class CmdSet implements SubCommand 
{
	@Override
	public boolean onCommand(CommandSender sender, String[] args) 
	{
		// Both player and amount are needed. Arguments after the second are ignored.
		if (args.length == 0 || args.length == 1)
		{
			sender.sendMessage(Crates.GetPrefix() + ChatColor.RED + "Usage: /Crate Set <Player> <Amount>");
			return true;
		} 
		else 
		{
			// Checked after the usage test, so a sender without permission and with too few
			// arguments sees the usage line.
			if (!sender.hasPermission(permission())) 
			{
				sender.sendMessage(ChatColor.RED + "You don't have permission to use this command");
				return true;
			}
			
			Player p = Bukkit.getServer().getPlayer(args[0]);
			if (p == null) 
			{
				sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Player is not Online.");
				return true;
			}
			
			try 
			{
			// A bad number is parsed before the inner handler, so it reaches the outer one. The
			// inner handler reports a missing record as a missing data file.
			int amount = Integer.parseInt(args[1]);
			try 
			{
				// Any int, negative included, is stored as given.
				// Replaces the count outright, where Give adds to it.
				PlayerData.GetCratesPlayer(p).SetCrates(amount);
				sender.sendMessage(Crates.GetPrefix() + ChatColor.GREEN + "Set " + ChatColor.YELLOW + p.getName() + "'s" + ChatColor.GREEN + " Crates to " + ChatColor.YELLOW + amount);
			} catch (Exception e) { sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Player doesn't have a data file."); }
			} catch (NumberFormatException e) { sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "Input Must be a number!"); }
			return true;
		}
	}

	@Override
	public String help(CommandSender sender) 
	{
		return "/Crate Set <Player> <Amount> - Set a player's crates.";
	}

	@Override
	public String permission() 
	{
		return "crates.set";
	}
}
