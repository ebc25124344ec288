package com.ixvavel.onlinerocker;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Test;

public class RockersSuperPickAxeTest
{
	/**
	 * This is relative to the working directory, and release deletes it so one test's list never
	 * reaches the next.
	 */
	private final File config = new File("configRSPA.txt");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	/**
	 * Left null until the first run, so later calls in the same test reuse the plugin and the
	 * output buffer.
	 */
	private Server server;

	@After
	public void release()
	{
		System.setOut(console);
		config.delete();
	}

	//writes the list (none: no file), runs the lines in the stand-in server and returns all it printed
	private String run(String names, String... lines) throws Exception
	{
		// Deleting first means null names leaves no file at all, which the first test relies on to
		// see "Config Created".
		config.delete();
		if(names != null)
		{
			Files.write(config.toPath(), names.getBytes());
		}
		if(server == null)
		{
			System.setOut(new PrintStream(out, true, "UTF-8"));
			server = new Server();
		}
		for(String line : lines)
		{
			server.console(line);
		}
		// The buffer is never reset, so a second run returns the first run's lines too. The gold
		// colour code is stripped so expected strings stay plain.
		return out.toString("UTF-8").replace("\u00a76", "");
	}

	@Test
	public void startMakesEmptyConfigAndStops() throws Exception
	{
		assertEquals("[INFO] [Rocker's SPA] Enabling\n[INFO] [Rocker's SPA] Config Created\n[WARNING] [Rocker's SPA] Disabling\n", run(null, "stop"));
		assertEquals(0, config.length());
	}

	@Test
	public void rspaGivesListedPlayersThePickaxe() throws Exception
	{
		assertEquals("[INFO] [Rocker's SPA] Enabling\nSteve_2: Obtained SPA\nBob: You don't have permission to use SPA\n/rspa\n", run("Alex, Steve_2", "Steve_2 /rspa", "Bob /rspa", "CONSOLE /rspa"));
	}

	@Test
	public void listedRightClickWithThePickaxeBreaksAllButBedrock() throws Exception
	{
		// The DIRT click comes before Alex holds the pickaxe, so the block is left unchanged. The
		// list is then replaced without Bob, so his later STONE click leaves STONE.
		run("Alex,Bob", "Alex RIGHT_CLICK_BLOCK DIRT", "Alex /rspa", "Bob /rspa");
		// the list is read on every click
		assertEquals("[INFO] [Rocker's SPA] Enabling\nDIRT\nAlex: Obtained SPA\nBob: Obtained SPA\nAIR\nBEDROCK\nDIRT\nSTONE\n", run("Steve_2, Alex", "Alex RIGHT_CLICK_BLOCK STONE", "Alex RIGHT_CLICK_BLOCK BEDROCK", "Alex LEFT_CLICK_BLOCK DIRT", "Alex RIGHT_CLICK_AIR", "Bob RIGHT_CLICK_BLOCK STONE"));
	}
}
