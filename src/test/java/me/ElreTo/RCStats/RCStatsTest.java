/*
 * Tests drive the plug-in through the stub console. Each run can write a config.yml into a
 * temporary server folder, then feeds scripted join, op and command lines, and returns everything
 * printed. Player files are created directly under plugins/RCStats/players with date-prefixed
 * names, so the report and pruning checks can be set up for past days.
 */
package me.ElreTo.RCStats;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.bukkit.Console;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RCStatsTest {
	private static final LocalDate TODAY = LocalDate.now();

	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	private File data(String path) {
		return new File(server.getRoot(), "plugins/RCStats/" + path);
	}

	/**
	 * Writing config.yml before the run means saveDefaultConfig leaves it in place. System.out is
	 * swapped to capture sender messages and is restored in finally even if the console throws.
	 */
	private String run(String config, String input) throws Exception {
		if (config != null) {
			data("").mkdirs();
			Files.writeString(data("config.yml").toPath(), config);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Console.run(server.getRoot(), new ByteArrayInputStream(input.getBytes()));
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	private File playerFile(int daysBefore) throws IOException {
		// The name copies the date_uuid.yml shape that the first test expects, with a dummy id in
		// place of the UUID; the date is written in ISO form.
		File file = data("players/" + TODAY.minusDays(daysBefore) + "_x.yml");
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}

	private static String weekday(int daysBefore) {
		return TODAY.minusDays(daysBefore).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
	}

	@Test
	public void firstJoinOnlyWritesThePlayerFile() throws Exception {
		String out = run(null, "op Op\njoin Op\njoin Op\n");
		assertTrue(data("config.yml").isFile());
		String[] names = data("players").list();
		assertEquals(1, names.length);
		assertTrue(names[0].matches(TODAY + "_[0-9a-f-]{36}\\.yml"));
		// The second join by Op counts as played before, so no second notification with count 2
		// may appear.
		assertFalse(out.contains("§b2"));
	}

	@Test
	public void firstJoinTellsOpsUnlessSilenced() throws Exception {
		String out = run(null, "op Op\njoin Op\njoin Alex\n");
		assertEquals("[Op] §8[§3RC§8] §7Unique joins today: §b1\n[Op] §8[§3RC§8] §7Unique joins today: §b2\n", out);
		assertEquals("", run("notify-onjoin: false\n", "op Op\njoin Op\njoin Bob\n"));
	}

	@Test
	public void reportListsTheShownDays() throws Exception {
		playerFile(0);
		playerFile(2);
		String out = run("days-shown: 3\n", "op Op\njoin Op\nOp /rcstats\n");
		assertTrue(out.contains("[Op] §8[§3RC§8]§7 Date: §b" + TODAY));
		assertTrue(out.contains(TODAY + ": §b2 §7" + weekday(0) + "\n[Op] §8[§3RC§8]§7 No new playerjoins: §7" + weekday(1)
				+ "\n[Op] §8[§3RC§8]§7 " + TODAY.minusDays(2) + ": §b1 §7" + weekday(2) + "\n[Op] §8[§3RC§8]§7 §8§m--"));
		assertEquals(5 + 1 + 1, run("days-shown: 0\n", "/rcstats\n").lines().count());
		assertEquals(5 + 30 + 1, run("days-shown: 99\n", "/rcstats\n").lines().count());
	}

	@Test
	public void reportNeedsThePermission() throws Exception {
		assertEquals("[Alex] §8[§3RC§8]§7 You do not have permission for this!\n", run(null, "join Alex\nAlex /rcstats\n"));
	}

	@Test
	public void countingPrunesFilesOlderThan31Days() throws Exception {
		// At the boundary, a file 31 days old survives a count and one 32 days old is deleted.
		File kept = playerFile(31);
		File pruned = playerFile(32);
		run(null, "/rcstats\n");
		assertTrue(kept.exists());
		assertFalse(pruned.exists());
	}

	@Test
	public void dayNames() {
		assertEquals("Sunday", Commands.getDayFromInt(0));
		// An index of 8 is expected to yield the string null rather than an exception.
		assertEquals("null", Commands.getDayFromInt(8));
	}
}
