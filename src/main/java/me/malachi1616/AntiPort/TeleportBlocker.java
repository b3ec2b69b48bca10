/*
 * Holds one parsed blocking rule, which Events reads directly: region name, cause codes,
 * direction, outcome, redirect location and message.
 */
package me.malachi1616.AntiPort;

import org.bukkit.Location;

public class TeleportBlocker {
	
	public static final int LOCATION = 0;
	public static final int RETURN = 1;
	
	/**
	 * Cause codes reuse the values of the other constant groups, so a code only has meaning in its
	 * own field.
	 */
	public static final int ALL = 0;
	public static final int COMMAND = 1;
	public static final int END_PORTAL = 2;
	public static final int ENDER_PEARL = 3;
	public static final int NETHER_PORTAL = 4;
	public static final int PLUGIN = 5;
	public static final int UNKNOWN = 6;
	
	public static final int INOUT = 0;
	public static final int IN = 1;
	public static final int OUT = 2;
	
	String region;
	int result;
	int teleportType = 0;
	int inout = INOUT;
	Location location;
	int[] causes;
	String message = "";
	
	public TeleportBlocker(String r, int io, int[] cs, int res, String m) {
		region = r;
		inout = io;
		causes = cs;
		result = res;
		message = m;
	}
	
	public void setLocation(Location l) {
		location = l;
	}
	
}
