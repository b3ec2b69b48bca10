/*
 * Bukkit's Server is an interface; this class itself loads and enables plug-ins and reads tp
 * lines.
 */
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

// Stand-in for a Bukkit server; main runs it in the current folder.
public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final File folder;

	// Enables WorldGuard, then each jar or folder's plug-in by its plugin.yml.
	public Server(File folder, File... plugins) throws Exception {
		this.folder = new File(folder, "plugins");
		enable("WorldGuard", new WorldGuardPlugin(), null);
		for (File file : plugins) {
			URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
			Map<String, Object> yml = FileConfiguration.read(loader.findResource("plugin.yml").openStream());
			Object plugin = loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			enable((String) yml.get("name"), (JavaPlugin) plugin, loader.findResource("config.yml"));
		}
	}

	private void enable(String name, JavaPlugin plugin, URL defaults) throws IOException {
		pluginManager.plugins.put(name, plugin);
		plugin.init(this, new File(folder, name), defaults);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Any name gives a new world here, where Bukkit returns null for a world that is not loaded.
	 */
	public World getWorld(String name) { return new World(name); }

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Server server = new Server(new File("."), jars == null ? new File[0] : jars);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			server.command(line);
		}
		server.pluginManager.plugins.values().forEach(JavaPlugin::onDisable);
	}

	public void command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length != 11 || !words[0].equals("tp")) {
				throw new IllegalArgumentException();
			}
			PlayerTeleportEvent event = new PlayerTeleportEvent(new Player(words[1]), location(words, 3), location(words, 7),
					PlayerTeleportEvent.TeleportCause.valueOf(words[2]));
			pluginManager.callEvent(event);
			System.out.println(words[1] + " is at " + event.getTo());
		} catch (IllegalArgumentException e) {
			System.out.println("Usage: tp PLAYER CAUSE WORLD X Y Z WORLD X Y Z, or stop");
		}
	}

	private Location location(String[] words, int i) {
		return new Location(getWorld(words[i]), Double.parseDouble(words[i + 1]), Double.parseDouble(words[i + 2]),
				Double.parseDouble(words[i + 3]));
	}
}
