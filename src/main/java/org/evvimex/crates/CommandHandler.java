/*
 * Sends the plug-in's command to one of six subcommand handlers chosen by its first argument,
 * passing on the arguments after it. An empty or unknown first argument prints each handler's help
 * line instead. The handlers are built once in the constructor, and the LinkedHashMap keeps the
 * help lines in the order they were put in.
 */
package org.evvimex.crates;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.evvimex.crates.commands.CmdGive;
import org.evvimex.crates.commands.CmdList;
import org.evvimex.crates.commands.CmdOpen;
import org.evvimex.crates.commands.CmdRewards;
import org.evvimex.crates.commands.CmdSee;
import org.evvimex.crates.commands.CmdSet;
import org.evvimex.crates.commands.SubCommand;

public class CommandHandler implements CommandExecutor {
	private Map<String, SubCommand> commands = new LinkedHashMap<String, SubCommand>();

	public CommandHandler(Crates plugin) {
		commands.put("give", new CmdGive());
		commands.put("set", new CmdSet());
		commands.put("see", new CmdSee());
		commands.put("list", new CmdList());
		commands.put("open", new CmdOpen());
		commands.put("rewards", new CmdRewards());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The first argument names the subcommand, case ignored; it gets the arguments after it.
		SubCommand sub = args.length == 0 ? null : commands.get(args[0].toLowerCase());
		if (sub == null) {
			for (SubCommand c : commands.values()) {
				sender.sendMessage(Crates.GetPrefix() + c.help(sender));
			}
			// Returning true stops the host from also printing the command's usage text, which
			// Bukkit does when an executor returns false.
			return true;
		}
		// With only a subcommand word, for example "give", the copy is an empty array, so the
		// handler gets no arguments.
		return sub.onCommand(sender, Arrays.copyOfRange(args, 1, args.length));
	}
}
