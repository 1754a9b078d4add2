/*
 * Runs the server's scripted session once and checks what it prints. play sends System.out into
 * the shared buffer before Server.main runs, so each test only searches that buffer for exact
 * text, including colour codes and newlines.
 */
package com.obvonix.dc.pvptoggle;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Server;
import org.junit.*;

public class PvPToggleTest {

	static ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeClass
	public static void play() throws Exception {
		// With no saved file, the plugin reads the config bundled on the classpath instead.
		new File("plugins/PvPToggle/config.yml").delete();
		System.setOut(new PrintStream(output));
		Server.main(null);
	}

	static void printed(String lines) {
		assertTrue(output.toString().contains(lines));
	}

	@Test
	public void protection() {
		String refused = RED + "PvP is not enabled for that player!\n";
		printed("Sam hits Alex\n");
		// One substring covers all three in-vain hits, so their order and adjacency are checked
		// too.
		printed("[Sam] " + refused + "Sam hits Alex in vain\n[Alex] " + refused + "Alex hits Sam in vain\n[Arrow] " + refused + "Arrow hits Alex in vain");
	}

	@Test
	public void toggle() {
		printed("[Alex] " + GREEN + "PvP Disabled!");
		// Alex's second toggle comes right after the first, and Sam's reply must follow the wait
		// message directly.
		printed("[Alex] " + RED + "You have to wait 30 seconds between toggling PvP\n[Sam] " + GREEN + "[PvP Toggle]");
	}

	@Test
	public void reload() {
		printed("[Sam] " + GREEN + "[PvP Toggle] Config reloaded!");
	}

}
