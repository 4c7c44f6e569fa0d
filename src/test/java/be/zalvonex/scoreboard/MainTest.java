/*
 * Drives the plugin through the stubbed server: each test loads it into a temporary folder, runs
 * console lines or config edits in order, and checks what players and the console print to the
 * captured standard output.
 */
package be.zalvonex.scoreboard;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Path config;
	// Lines "Line12: TEXT" go to config.yml, others to the console.
	String console(String... lines) throws Exception {
		config = tmp.getRoot().toPath().resolve("Scoreboard/config.yml");
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The plugin is loaded and enabled before any line runs, so a Line12 entry only replaces
		// config.yml on disk and takes effect only through a later /sb reload.
		Bukkit.load(tmp.getRoot());
		for (String line : lines)
			if (line.startsWith("Line12")) Files.writeString(config, "Config:\n  Scoreboard:\n    " + line);
			else Bukkit.run(line);
		return out.toString("UTF-8");
	}

	@Test
	public void startAndStop() throws Exception {
		console();
		Bukkit.plugin.onDisable();
		assertEquals("The plugin load !\nMerci d'utiliser mon Plugin !\nMerci d'avoir utilisé mon Plugin !\n", out.toString("UTF-8"));
		// Fourteen pieces means "Line" occurs 13 times in the config.yml the plugin saved.
		assertEquals(14, Files.readString(config).split("Line").length);
	}
	@Test
	public void join() throws Exception {
		String shown = console("join Alice", "join Bob");
		assertTrue(shown.contains("[Alice] sidebar: §6§lScoreboard\n[Alice] §eJoueur: §fAlice 11\n"));
		assertTrue(shown.contains("[Bob] §eJoueur: §fBob 11\n"));
	}
	@Test
	public void reload() throws Exception {
		String shown = console("Line12: New", "op Alice", "Alice /sb reload", "join Alice");
		assertTrue(shown.contains("[Alice] kicked: §a§lThe configuration has been reloaded !\n[Alice] sidebar: New\n"));
	}
	@Test
	public void reloadWithoutPermissionOrArgument() throws Exception {
		String shown = console("Line12: New", "Bob /sb reload", "console /sb reload", "join Bob", "op Alice", "Alice /sb");
		// Neither the non-op Bob nor the console may reload, so Bob's join still shows the default
		// title.
		assertTrue(shown.contains("[Bob] §c§lError loading configuration !\n§c§lError loading configuration !\n[Bob] sidebar: §6§lScoreboard\n"));
		assertTrue(shown.endsWith("[Alice] §9§l/sb reload!\n"));
	}
}
