package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's PlayerTeleportEvent.
public class PlayerTeleportEvent {

	/**
	 * Fewer causes than Bukkit's, which adds CHORUS_FRUIT and SPECTATE.
	 */
	public enum TeleportCause { COMMAND, END_PORTAL, ENDER_PEARL, NETHER_PORTAL, PLUGIN, UNKNOWN }

	private final Player player;
	private final Location from;
	private Location to;
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		this.player = player;
		this.from = from;
		this.to = to;
		this.cause = cause;
	}

	public Player getPlayer() { return player; }
	public Location getFrom() { return from; }
	public Location getTo() { return to; }
	public void setTo(Location to) { this.to = to; }
	public TeleportCause getCause() { return cause; }
}
