/*
 * The contract each crate subcommand meets: run with arguments, supply a help line and name its
 * permission.
 */
package org.evvimex.crates.commands;

import org.bukkit.command.CommandSender;

public interface SubCommand {
	public boolean onCommand(CommandSender sender, String[] args);
	public String help(CommandSender sender);
	public String permission();
}
