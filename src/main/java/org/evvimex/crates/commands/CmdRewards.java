/*
 * Shows a player sender the reward list through the settings manager; a console sender only causes
 * a log warning.
 */
package org.evvimex.crates.commands;

import java.util.logging.Level;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.evvimex.crates.Crates;
import org.evvimex.crates.SettingsManager;

public class CmdRewards implements SubCommand {

	@Override
	public boolean onCommand(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			Crates.Log(Level.WARNING, "Console cannot do this!");
			return true;
		}
		Player player = (Player) sender;
		// The list's content and format come from SettingsManager, so this class only checks the
		// sender type.
		SettingsManager.getInstance().sendPrizeList(player);
		return true;
	}

	@Override
	public String help(CommandSender sender) {
		return "/Crate Rewards - View a list of rewards.";
	}

	@Override
	public String permission() {
		return null;
	}

}
