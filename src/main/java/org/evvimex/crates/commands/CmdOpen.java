/*
 * Lets a player spend one crate on a random reward. The count is checked and lowered at once. A
 * task on a later server tick then picks a command string from the configured rewards list, puts
 * the player's name in place of %player%, and runs it as the console.
 */
package org.evvimex.crates.commands;

import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.evvimex.crates.Crates;
import org.evvimex.crates.PlayerData;
import org.evvimex.crates.SettingsManager;

public class CmdOpen implements SubCommand {
	private Random random = new Random();
	
	private String GetRandomPrize() {
		List<String> prizes = SettingsManager.getInstance().getConfig().getStringList("rewards");
		// Each entry is equally likely, since nextInt(size) yields 0 to size-1; with three
		// rewards, each has a one-in-three chance. The list needs at least one entry, because
		// nextInt rejects a zero bound.
		return prizes.get(random.nextInt(prizes.size()));
	}

	@Override
	public boolean onCommand(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			Crates.Log(Level.WARNING, "Console cannot do this!");
			return true;
		}
		final Player player = (Player) sender;
		// Expects the player to have a loaded record; none is created here.
		int i = PlayerData.GetCratesPlayer(player).GetCrates();
		// The crate is taken now, not in the scheduled task on a later tick, so a second open
		// before then finds it gone.
		if (i <= 0) {
			sender.sendMessage(ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED + "You don't have any crates!");
			return true;
		}
		PlayerData.GetCratesPlayer(player).SetCrates(i - 1);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Crates.GetPlugin(), new Runnable(){
			public void run() {
				String command = GetRandomPrize();
				// Because the console sender runs it, the reward command does not depend on the
				// player's own permissions.
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
				player.sendMessage(Crates.GetPrefix() + ChatColor.GREEN + "Enjoy your gift!");
			}
		});
		return true;
	}

	@Override
	public String help(CommandSender sender) {
		return "/Crate Open - Open your crate(s) and claim a prize!";
	}

	@Override
	public String permission() {
		return null;
	}
}
