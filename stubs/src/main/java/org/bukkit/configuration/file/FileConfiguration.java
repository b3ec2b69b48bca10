package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's FileConfiguration.
public class FileConfiguration extends ConfigurationSection {

	private final Map<String, Object> defaults;

	public FileConfiguration(File file, URL defaultsUrl) throws IOException {
		super(file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>());
		defaults = defaultsUrl == null ? new LinkedHashMap<>() : read(defaultsUrl.openStream());
	}

	public static Map<String, Object> read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return new Yaml().load(stream);
		}
	}

	// Bukkit's options(), folded into the config.
	public FileConfiguration options() { return this; }

	/**
	 * Copies at this call only; Bukkit's getters fall back to defaults even without copying.
	 */
	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
	}
}
