/*
 * Tests the plugin when permission comes from operator status rather than a list. Only players
 * made op by an "op" line get the pickaxe and can break blocks. Each run call builds a fresh
 * server, with its own output, from the given lines.
 */
package com.ixvavel.onlinerocker;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class RockersSuperPickAxeTest
{
	//runs the lines in the stand-in server and returns all it printed
	private String run(String... lines) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server();
		for(String line : lines)
		{
			server.console(line);
		}
		// Restored before returning, so a failing assertion in the caller cannot leave System.out
		// redirected.
		System.setOut(console);
		return out.toString("UTF-8").replace("\u00a76", "");
	}

	@Test
	public void rspaGivesOperatorsThePickaxeAndStops() throws Exception
	{
		assertEquals("[INFO] [Rocker's SPA] Enabling\nBob: Obtained SPA\n/rspa\n[WARNING] [Rocker's SPA] Disabling\n", run("Alex /rspa", "op Bob", "Bob /rspa", "CONSOLE /rspa", "stop"));
	}

	@Test
	public void operatorRightClickWithThePickaxeBreaksAllButBedrock() throws Exception
	{
		// The first STONE click happens before Alex holds the pickaxe, so it prints STONE. The
		// same click after /rspa prints AIR.
		assertEquals("[INFO] [Rocker's SPA] Enabling\nSTONE\nAlex: Obtained SPA\nAIR\nBEDROCK\nDIRT\n", run("op Alex", "Alex RIGHT_CLICK_BLOCK STONE", "Alex /rspa", "Alex RIGHT_CLICK_BLOCK STONE", "Alex RIGHT_CLICK_BLOCK BEDROCK", "Alex LEFT_CLICK_BLOCK DIRT", "Alex RIGHT_CLICK_AIR"));
	}
}
