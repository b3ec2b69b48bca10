package com.sk89q.worldguard.bukkit;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.protection.managers.RegionManager;

// Stand-in for WorldGuard, with each world's regions in its config.yml.
public class WorldGuardPlugin extends JavaPlugin {

	public RegionManager getRegionManager(World world) {
		return new RegionManager(getConfig().getConfigurationSection("regions." + world.getName()));
	}
}
