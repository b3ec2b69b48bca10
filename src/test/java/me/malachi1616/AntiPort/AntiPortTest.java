/*
 * Checks AntiPort's config handling and teleport redirection by running it inside a Server built
 * in a temporary folder. start writes WorldGuard's two box regions in world w, and optionally
 * AntiPort's blockers, then enables plug-ins from target/classes. write returns a plug-in's
 * config.yml path, writing only when given text.
 */
package me.malachi1616.AntiPort;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Starts AntiPort from target/classes as the stand-in server's start does.
public class AntiPortTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	AntiPort start(boolean blockers) throws Exception {
		// Corners are min then max x, y, z, bounds included: spawn spans x 0 to 9, jail x 100 to
		// 109, both y 0 to 99 at z 0.
		write("WorldGuard", "regions: {w: {spawn: [0, 0, 0, 9, 99, 0], jail: [100, 0, 0, 109, 99, 0]}}");
		if (blockers) {
			write("AntiPort", "portBlockers:\n  spawn-COMMAND,ENDER_PEARL: {result: RETURN, inout: 2, message: Stay}\n"
					+ "  jail-ALL: {result: LOCATION, inout: 1, message: Jailed, newWorld: w, newX: 105, newY: 64, newZ: 0}");
		}
		server = new Server(folder.getRoot(), new File("target/classes"));
		return (AntiPort) server.getPluginManager().getPlugin("AntiPort");
	}

	Path write(String plugin, String config) throws Exception {
		Path file = Files.createDirectories(folder.getRoot().toPath().resolve("plugins/" + plugin)).resolve("config.yml");
		return config == null ? file : Files.write(file, config.getBytes());
	}

	@Test
	public void startWritesDefaultsThenReadsBlockers() throws Exception {
		assertTrue(start(false).teleportBlockers.isEmpty());
		// Nothing in the test wrote AntiPort's file, so this text is what enabling the plug-in
		// saved.
		assertEquals("portBlockers: {}\n", new String(Files.readAllBytes(write("AntiPort", null))));
		String read = "";
		// A second start reuses the folder, and the blockers written now replace that saved file.
		for (TeleportBlocker blocker : start(true).teleportBlockers) {
			read += blocker.region + Arrays.toString(blocker.causes) + blocker.result + blocker.inout + blocker.location + ";";
		}
		assertEquals("spawn[1, 3]12null;jail[0]01w 105.0 64.0 0.0;", read);
	}

	@Test
	public void matchingTeleportsAreRedirected() throws Exception {
		start(true);
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Leaves spawn by a listed cause, so it is refused with Stay and the event's destination
		// becomes the start point.
		server.command("tp Steve COMMAND w 0 64 0 w 50 64 0");
		// Enters jail, where any cause matches, so the player is sent to jail's set spot.
		server.command("tp Steve PLUGIN v 50 64 0 w 107 64 0");
		// a cause that spawn lacks to jail's spot in v, no region, a mistyped cause
		server.command("tp Steve NETHER_PORTAL w 0 64 0 v 107 64 0");
		server.command("tp Steve COMMAND w 50 64 0 w 60 64 0");
		// FLY is no TeleportCause, so valueOf throws and only the usage line prints.
		server.command("tp Steve FLY w 0 64 0 w 5 64 0");
		System.setOut(console);
		assertEquals("[Steve] \u00a7cError: Stay\nSteve is at w 0.0 64.0 0.0\n[Steve] \u00a7cError: Jailed\nSteve is at w 105.0 64.0 0.0\n"
				+ "Steve is at v 107.0 64.0 0.0\nSteve is at w 60.0 64.0 0.0\n"
				+ "Usage: tp PLAYER CAUSE WORLD X Y Z WORLD X Y Z, or stop\n", out.toString("UTF-8"));
	}
}
