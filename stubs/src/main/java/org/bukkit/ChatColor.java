package org.bukkit;

// Stand-in for Bukkit's ChatColor.
public enum ChatColor {
	RED;

	public String toString() { return "\u00a7c"; }
}
