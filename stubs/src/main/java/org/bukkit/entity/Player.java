package org.bukkit.entity;

// Stand-in for Bukkit's Player.
public class Player {

	private final String name;

	public Player(String name) { this.name = name; }

	/**
	 * Prints to the console, not to a player.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
