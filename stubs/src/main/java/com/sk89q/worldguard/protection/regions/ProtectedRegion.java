package com.sk89q.worldguard.protection.regions;

import java.util.List;

// Stand-in for WorldGuard's ProtectedRegion: a box, corners included.
public class ProtectedRegion {

	private final List<?> corners;

	public ProtectedRegion(List<?> corners) { this.corners = corners; }

	/**
	 * Only boxes here; WorldGuard also has polygon and global regions.
	 */
	public boolean contains(int x, int y, int z) {
		return within(x, 0) && within(y, 1) && within(z, 2);
	}

	private boolean within(int value, int axis) {
		return ((Number) corners.get(axis)).intValue() <= value && value <= ((Number) corners.get(axis + 3)).intValue();
	}
}
