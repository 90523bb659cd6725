/*
 * Keeps the player table in step with play. A joining player with no record gets a zero-crate
 * record, which is saved to disk and added to the map. When kill rewards are switched on in the
 * config, a player killed by another player earns the killer the configured amount.
 */
package org.evvimex.crates;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class MainListener implements Listener{
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// The check is by name, so a returning player keeps the record that was loaded at enable.
		if (!Crates.GetPlugin().GetPlayers().containsKey(e.getPlayer().getName())) {
			PlayerData pData = new PlayerData();
			pData.SetName(player.getName());
			pData.SetCrates(0);
			pData.save();
			Crates.GetPlugin().GetPlayers().put(pData.GetName(), pData);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Playerdeath(PlayerDeathEvent event) {
		final Player player = event.getEntity();
		final Player killer = event.getEntity().getKiller();

		// getKiller is null when the death was not caused by a player, and null fails this
		// instanceof test.
		if (!(killer instanceof Player)) 
			return;
		if (!(player instanceof Player))
			return;
		if (Crates.GetPlugin().getConfig().getBoolean("givecrateonkill")) {
			try {
				int i = Crates.GetPlugin().getConfig().getInt("amountforkill");
				PlayerData.GetCratesPlayer(killer).SetCrates(PlayerData.GetCratesPlayer(killer).GetCrates() + i);
			} 
			catch (Exception e) { }
		}
	}
}
