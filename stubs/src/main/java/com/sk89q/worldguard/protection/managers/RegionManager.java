package com.sk89q.worldguard.protection.managers;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

// Stand-in for WorldGuard's RegionManager.
public class RegionManager {

	private final ConfigurationSection regions;

	public RegionManager(ConfigurationSection regions) { this.regions = regions; }

	public ProtectedRegion getRegion(String id) {
		// Ids must match config keys exactly here, unlike WorldGuard, where region ids are
		// case-insensitive.
		Object box = regions == null ? null : regions.get(id);
		return box instanceof List ? new ProtectedRegion((List<?>) box) : null;
	}
}
