/*
 * Runs the crates plug-in end to end. Each test starts a fresh server in a temporary folder, joins
 * Alice and Bob, and makes Alice operator. It then feeds console lines and checks both the printed
 * messages and the stored crate counts. The run helper captures standard output while the lines
 * run, because senders print their messages there. The restart helper writes config.yml between a
 * stop and a start, so the next enable reads those settings.
 */
package org.evvimex.crates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in in the stand-in server, in a temporary server folder, through console lines. */
public class CratesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		// Only Alice is operator, so Bob is refused the commands that need permission.
		run("join Alice", "join Bob", "op Alice");
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Stops the server, writes the data folder's config.yml, and starts it again. */
	private void restart(String config) throws Exception {
		stop();
		// The file is written while the plug-in is disabled, so the following start loads it.
		Files.writeString(new File(folder.getRoot(), "plugins/Crates/config.yml").toPath(), config);
		start();
	}

	/** What the lines print, without the last line break. */
	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(printed, true));
		try {
			for (String line : lines) {
				server.console(line);
			}
		} finally {
			// Restoring in finally keeps output from staying captured when a line throws.
			System.setOut(out);
		}
		// A run that prints nothing gives an empty string.
		return printed.toString().trim();
	}

	private int crates(String name) {
		return PlayerData.GetCratesPlayer(name).GetCrates();
	}

	@Test
	public void joinSavesNewRecordAtOnce() {
		assertEquals(0, crates("Alice"));
		assertTrue(new File(folder.getRoot(), "plugins/Crates/players/Alice.dat").exists());
	}

	@Test
	public void cratesLastAcrossRestart() throws Exception {
		run("crate give Alice 3");
		stop();
		start();
		assertEquals(3, crates("Alice"));
	}

	@Test
	public void colorizeConvertsOnlyListedCodes() {
		assertEquals("\u00A7cHi &z \u00A70\u00A7f\u00A7k\u00A7o\u00A7r &g&p", Crates.Colorize("&cHi &z &0&f&k&o&r &g&p"));
	}

	@Test
	public void giveAddsOrTakesAndRefusesBadInput() throws Exception {
		// The subcommand and player names are matched regardless of case, so GIVE and bob still
		// reach Bob.
		assertEquals("[Alice] [Crates] Gave Bob \"5\" Crate(s)", run("as Alice crate GIVE bob 5"));
		// A negative amount takes crates away: 5 given and then -3 leaves 2.
		run("crate give Bob -3");
		assertEquals(2, crates("Bob"));
		assertEquals("[Console] [Crates] Usage: /Crate Give <Player> <Amount>", run("crate give Bob"));
		assertEquals("[Bob] You don't have permission to use this command", run("as Bob crate give Bob 1"));
		assertEquals("[Console] ERROR Player is not Online.", run("crate give Carol 1"));
		assertEquals("[Console] ERROR Input Must be a number!", run("crate give Bob abc"));
		// The count is still 2, which shows that the refused commands changed nothing.
		assertEquals(2, crates("Bob"));
	}

	@Test
	public void setReplacesAndRefusesBadInput() throws Exception {
		run("crate give Alice 4", "crate set Alice 7");
		assertEquals(7, crates("Alice"));
		assertEquals("[Console] ERROR Input Must be a number!", run("crate set Alice abc"));
		assertEquals(7, crates("Alice"));
		// Once Bob's entry is removed from the plug-in's player map, set refuses him.
		Crates.GetPlugin().GetPlayers().remove("Bob");
		assertEquals("[Console] ERROR Player doesn't have a data file.", run("crate set Bob 1"));
	}

	@Test
	public void seeAndListTellCounts() throws Exception {
		run("crate give Bob 2");
		assertEquals("[Console] [Crates] Bob has 2 Crates", run("crate see Bob"));
		assertEquals("[Bob] [Crates] You have 2 Crates", run("as Bob crate list"));
		// The console gets no reply at all from list.
		assertEquals("", run("crate list"));
	}

	@Test
	public void helpListsEverySubcommand() throws Exception {
		String help = run("crate");
		// There is one help line per subcommand, six in all, and an unknown name prints the same
		// text.
		assertEquals(6, help.split("\n").length);
		assertTrue(help.contains("[Console] [Crates] /Crate Open - Open your crate(s) and claim a prize!"));
		assertEquals(help, run("crate nothing"));
	}

	@Test
	public void openRunsRewardAndRewardsListsIt() throws Exception {
		// The reward's %player% becomes the opener's name, and the resulting command goes to the
		// server, which only prints it.
		restart("rewards:\n- give %player% diamond 1\n");
		run("crate give Bob 1");
		assertEquals("[Server] give Bob diamond 1\n[Bob] [Crates] Enjoy your gift!", run("as Bob crate open"));
		assertEquals(0, crates("Bob"));
		assertEquals("[Bob] ERROR You don't have any crates!", run("as Bob crate open"));
		assertEquals("[Bob] [Crates] Rewards:\n[Bob] give %player% diamond 1", run("as Bob crate rewards"));
		// A second open sent before the first one's reward runs finds the crate taken.
		run("crate give Bob 1");
		// This open runs without a tick, so its reward stays queued. The next console line's open
		// then finds no crate, and that line's tick runs the queued reward.
		server.dispatchCommand(server.getPlayer("Bob"), "crate open");
		assertEquals("[Bob] ERROR You don't have any crates!\n[Server] give Bob diamond 1\n[Bob] [Crates] Enjoy your gift!", run("as Bob crate open"));
		assertEquals(0, crates("Bob"));
	}

	@Test
	public void killGivesKillerCratesOnlyWhenConfigured() throws Exception {
		// Alice ends with 1: killing Bob counts, while her own death without a killer adds
		// nothing.
		run("kill Bob Alice", "kill Alice");
		assertEquals(1, crates("Alice"));
		// With givecrateonkill false, a further kill leaves the count at 1.
		restart("givecrateonkill: false\namountforkill: 1\n");
		run("kill Bob Alice");
		assertEquals(1, crates("Alice"));
	}
}
