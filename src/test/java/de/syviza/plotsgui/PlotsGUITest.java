package de.syviza.plotsgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.syviza.plotsgui.commands.Plots;
import de.syviza.plotsgui.commands.pmenu;
import de.syviza.plotsgui.listener.menuClick;
import de.syviza.plotsgui.main.Main;
import de.syviza.plotsgui.util.ConfigHandler;
import de.syviza.plotsgui.util.Countdown;
import de.syviza.plotsgui.util.Data;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the plugin as the stand-in server loads it from target/classes and its plugin.yml. */
public class PlotsGUITest {

	/**
	 * Printed once per enable, so counting it tells how often the plugin was enabled, as the
	 * reload tests do.
	 */
	private static final String START = "msg CONSOLE: §ePlotsGUI §7wurde gestartet §8§o[de-DE]";
	private static final String RELOADING = "§7Plugin wird geladen §8[§e§l100%§8]";
	/**
	 * The config's default prefix after its & codes have become §; a failed save is expected to be
	 * logged behind it.
	 */
	private static final String LOG_PREFIX = "msg CONSOLE: §8• §e§lPlotsGUI §8» §7";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Main plugin;

	@Before
	public void start() throws Exception {
		// The constructor makes this server the one behind the Bukkit facade, which the plugin
		// uses while enabling, so it must come before start.
		server = new Server(folder.getRoot());
		plugin = (Main) server.start(new File("target/classes"));
	}

	/**
	 * Clearing first keeps earlier output, such as the enable greeting, out of the result; the
	 * copy stays fixed when the next call clears the list.
	 */
	private List<String> run(String line) {
		server.lines.clear();
		server.handle(line);
		return new ArrayList<String>(server.lines);
	}

	private static int count(List<String> lines, String prefix) {
		int count = 0;
		for (String line : lines) {
			count += line.startsWith(prefix) ? 1 : 0;
		}
		return count;
	}

	/**
	 * Only Server.main runs a timer, so here scheduled tasks advance just when this calls tick.
	 */
	private static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			Bukkit.getScheduler().tick();
		}
	}

	@Test
	public void enableGreetsTheConsoleSetsTheExecutorsAndWritesTheConfig() {
		assertTrue(server.lines.contains(START));
		assertTrue(plugin.getCommand("pmenu").getExecutor() instanceof Plots);
		assertTrue(plugin.getCommand("pgui").getExecutor() instanceof pmenu);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "PlotsGUI/config.yml"));
		assertEquals("&8• &e&lPlotsGUI &8» &7", config.getString("PlotsGUI.Prefix"));
	}

	@Test
	public void pmenuOpensTheMenuForAPlayerWithoutArgumentsOnly() {
		List<String> out = run("Steve /pmenu");
		assertTrue(out.contains("sound Steve: CHEST_OPEN"));
		assertTrue(out.contains("open Steve: " + menuClick.GUI_TITLE));
		// The 30 slot lines are 18 glass panes plus the 12 action items of the click test; the
		// panes fill the top row (slots 0 to 8) and the bottom row (slots 36 to 44).
		assertEquals(30, count(out, "  slot "));
		for (int slot = 0; slot < 9; slot++) {
			assertTrue(out.contains("  slot " + slot + ": 1 STAINED_GLASS_PANE:15 §8 "));
			assertTrue(out.contains("  slot " + (36 + slot) + ": 1 STAINED_GLASS_PANE:15 §8 "));
		}
		assertTrue(out.contains("  slot 29: 1 BONE:0 §7PvE §aanschalten [§7Schaltet PvE auf diesem Grundstück §aan]"));
		assertTrue(run("Steve /pmenu x").contains("msg Steve: " + Data.prefix + "Bitte füg keine weiteren §bArgumente §7hinzu"));
		assertTrue(run("console /pmenu").contains("msg CONSOLE: " + Data.prefix + "§eKonsole§7, du kannst diesen Befehl nicht ausführen!"));
	}

	@Test
	public void eachMenuItemRunsItsPlotCommandAndEveryClickInTheMenuIsCancelled() {
		run("Steve /pmenu");
		String[][] items = { { "10", "p flag set pvp false", "NOTE_PLING" }, { "11", "p flag set pvp true", "NOTE_PLING" },
				{ "13", "p kick *", "ANVIL_LAND" }, { "15", "p flag set explosion false", "EXPLODE" },
				{ "16", "p flag set explosion true", "EXPLODE" }, { "19", "p h:1", "ENDERMAN_TELEPORT" },
				{ "20", "p h:2", "ENDERMAN_TELEPORT" }, { "21", "p h:3", "ENDERMAN_TELEPORT" },
				{ "24", "p claim", "AMBIENCE_THUNDER" }, { "25", "p auto", "AMBIENCE_THUNDER" },
				{ "28", "p flag set pve false", "NOTE_PLING" }, { "29", "p flag set pve true", "NOTE_PLING" } };
		for (String[] item : items) {
			List<String> out = run("Steve click " + item[0]);
			assertTrue(item[1], out.contains("cmd Steve: " + item[1]));
			assertEquals(item[1], 1, count(out, "msg Steve: " + Main.prefix + "§"));
			assertTrue(item[1], out.contains("sound Steve: " + item[2]));
			assertTrue(item[1], out.contains("click Steve " + item[0] + ": cancelled"));
		}
		// Slot 0 holds a glass pane, so the click is cancelled but runs nothing; slot 12 is empty,
		// and a click there is left uncancelled.
		assertEquals(Arrays.asList("click Steve 0: cancelled"), run("Steve click 0"));
		assertEquals(Arrays.asList("click Steve 12: not cancelled"), run("Steve click 12"));

		Inventory chest = Bukkit.createInventory(null, 9, "Truhe");
		chest.setItem(0, new ItemStack(Material.BONE));
		Player steve = server.player("Steve");
		steve.openInventory(chest);
		assertEquals(Arrays.asList("click Steve 0: not cancelled"), run("Steve click 0"));
		assertEquals(null, chest.getItem(0));
	}

	@Test
	public void pguiAnswersAdminsOnlyAndReloadEnablesThePluginOnce() {
		// Steve joins here so that the join line stays out of the next output. A non-op then gets
		// only the dispatch line, which also shows that the executor returned true: false would
		// have sent the usage.
		server.player("Steve");
		assertEquals(Arrays.asList("cmd Steve: pgui reload"), run("Steve /pgui reload"));
		run("op Steve");
		List<String> info = run("Steve /pgui");
		assertTrue(info.contains("msg Steve: " + Main.prefix + " 0.1 §8| §7by §e§lPlotDev "));
		assertTrue(info.contains("msg Steve: §7- §e/pgui reload §8» §7Reloads the plugin "));
		assertTrue(run("Steve /pgui foo").contains("msg Steve: §7Use §e/pgui reload"));
		List<String> reload = run("Steve /pgui reload");
		assertTrue(reload.contains("msg Steve: " + RELOADING));
		assertEquals(1, count(reload, START));
	}

	@Test
	public void logPutsThePrefixFromTheConfigFileBeforeTheMessage() throws Exception {
		File config = new File(folder.getRoot(), "PlotsGUI/config.yml");
		// The prefix is rewritten on disk after enabling, so log and getPrefix must read the file
		// anew and turn & into §.
		Files.write(config.toPath(), "PlotsGUI:\n  Prefix: '&cPlots &7'\n".getBytes(StandardCharsets.UTF_8));
		plugin.log("&aHallo");
		assertEquals("msg CONSOLE: §cPlots §7§aHallo", server.lines.get(server.lines.size() - 1));
		assertEquals("§cPlots §7", plugin.getPrefix());
	}

	@Test
	public void configHandlerReadsTheFileOnEachCallAndSetSavesIt() throws Exception {
		File file = folder.newFile("test.yml");
		ConfigHandler handler = new ConfigHandler(file);
		handler.set("a.text", "&cRot");
		handler.set("a.number", 3);
		handler.set("a.decimal", 0.1);
		handler.set("a.list", Arrays.asList("x", "y"));
		assertEquals("§cRot", handler.getString("a.text"));
		assertEquals(Integer.valueOf(3), handler.getInt("a.number"));
		assertEquals(Double.valueOf(0.1), handler.getDouble("a.decimal"));
		assertEquals(Float.valueOf(0.1f), handler.getFloat("a.decimal"));
		assertEquals(Arrays.asList("x", "y"), handler.getStringList("a.list"));
		assertEquals(Arrays.asList("x", "y"), handler.getList("a.list"));
		// Writing the file directly changes the next read, so the handler keeps no copy of the
		// file's contents.
		Files.write(file.toPath(), "a:\n  text: neu\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("neu", handler.getString("a.text"));
	}

	@Test
	public void aFailedSaveIsLoggedOnTheConsole() {
		// config.yml is a file after enabling, so a path below it can't be written, and set must
		// report the IOException through the plugin's log.
		new ConfigHandler(new File(folder.getRoot(), "PlotsGUI/config.yml/sub.yml")).set("a", 1);
		assertTrue(server.lines.get(server.lines.size() - 1).startsWith(LOG_PREFIX + "Es ist ein Fehler unterlaufen: "));
	}

	@Test
	public void countdownCountsDownEachPeriodAndResumesAfterForceStop() {
		Countdown countdown = new Countdown(2, 0, 2);
		countdown.start();
		// A second start while running must not add a second countdown: one tick takes the time
		// from 2 to 1, not to 0.
		countdown.start();
		assertEquals(2, countdown.getTime());
		ticks(1);
		assertEquals(1, countdown.getTime());
		countdown.forceStop();
		ticks(4);
		assertEquals(1, countdown.getTime());
		assertFalse(countdown.isStarted());
		// Restarting resumes from 1 rather than from 2, and the time reaches -1 only after it has
		// stayed at 0 for at least one tick.
		countdown.start();
		assertTrue(countdown.isStarted());
		ticks(1);
		assertEquals(0, countdown.getTime());
		ticks(1);
		assertEquals(0, countdown.getTime());
		ticks(10);
		assertEquals(-1, countdown.getTime());
	}

	@Test
	public void reloadPluginEnablesAgainAndAMenuClickIsAnsweredOnce() {
		// Reloading enables the plugin a second time, so START appears twice in all; the single
		// kick command shows the click listener still answers once.
		plugin.reloadPlugin();
		assertTrue(server.lines.contains("msg CONSOLE: " + RELOADING));
		assertEquals(2, count(server.lines, START));
		run("Steve /pmenu");
		assertEquals(1, count(run("Steve click 13"), "cmd Steve: p kick *"));
	}
}
