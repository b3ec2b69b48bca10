package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's JavaPlugin.
public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	public final void init(Server server, File dataFolder, URL defaults) throws IOException {
		enabled = true;
		this.server = server;
		this.dataFolder = dataFolder;
		config = new FileConfiguration(new File(dataFolder, "config.yml"), defaults);
	}

	public void onEnable() {}
	public void onDisable() {}

	public boolean isEnabled() { return enabled; }
	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }
	public FileConfiguration getConfig() { return config; }

	/**
	 * Throws IOException here, where Bukkit's logs the failure instead.
	 */
	public void saveConfig() throws IOException {
		config.save(new File(dataFolder, "config.yml"));
	}
}
