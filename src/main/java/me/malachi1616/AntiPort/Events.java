/*
 * Enforces the loaded blockers on each player teleport by rewriting its destination. A blocker is
 * checked only if its region exists in the origin or destination world. It applies when the
 * teleport cause is in its list and the move enters or leaves the region as its direction
 * requires. The player is then sent to the blocker's location or back to where they started.
 */
package me.malachi1616.AntiPort;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class Events implements Listener {

	AntiPort plugin;
	
	public Events(AntiPort antiPort) {
		plugin = antiPort;
	}
	
	/**
	 * LOWEST priority runs this handler before other listeners, so they see the rewritten
	 * destination.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerTeleportEvent(PlayerTeleportEvent e) {
		
		if(plugin.wgplugin == null || !plugin.wgplugin.isEnabled()) {
			return;
		}
		
		Player p = e.getPlayer();
		TeleportCause tc = e.getCause();
		Location to = e.getTo();
		Location from = e.getFrom();
		
		// Blockers are tested in list order against the destination captured above; when several
		// match, each sends its message and the last redirect wins.
		for(TeleportBlocker tb : plugin.teleportBlockers) {
			// Each end is tested against the region in its own world.
			ProtectedRegion pr = plugin.wgplugin.getRegionManager(from.getWorld()).getRegion(tb.region);
			ProtectedRegion prTo = plugin.wgplugin.getRegionManager(to.getWorld()).getRegion(tb.region);
			
			if (pr != null || prTo != null) {
				
				boolean goodCause = false;
				for(int c : tb.causes) {
					if(tc == TeleportCause.COMMAND && c == TeleportBlocker.COMMAND) {
						goodCause = true;
						break;
					}
					if(tc == TeleportCause.END_PORTAL && c == TeleportBlocker.END_PORTAL) {
						goodCause = true;
						break;
					}
					if(tc == TeleportCause.ENDER_PEARL && c == TeleportBlocker.ENDER_PEARL) {
						goodCause = true;
						break;
					}
					if(tc == TeleportCause.NETHER_PORTAL && c == TeleportBlocker.NETHER_PORTAL) {
						goodCause = true;
						break;
					}
					if(tc == TeleportCause.PLUGIN && c == TeleportBlocker.PLUGIN) {
						goodCause = true;
						break;
					}
					if(tc == TeleportCause.UNKNOWN && c == TeleportBlocker.UNKNOWN) {
						goodCause = true;
						break;
					}
					if(c == TeleportBlocker.ALL) {
						goodCause = true;
						break;
					}
				}
				if(goodCause == true) {
					// This matches when an IN or INOUT blocker's region holds the destination
					// block, or when an OUT or INOUT blocker's region holds the origin block; for
					// example, an IN blocker catches a pearl thrown from outside into the region.
					if(((tb.inout == TeleportBlocker.INOUT) || tb.inout == TeleportBlocker.IN) && prTo != null && prTo.contains(to.getBlockX(), to.getBlockY(), to.getBlockZ()) || ((tb.inout == TeleportBlocker.INOUT) || tb.inout == TeleportBlocker.OUT) && pr != null && pr.contains(from.getBlockX(), from.getBlockY(), from.getBlockZ())) {
						if(tb.result == TeleportBlocker.LOCATION) {
							e.setTo(tb.location);
						}
						if(tb.result == TeleportBlocker.RETURN) {
							e.setTo(from);
						}
						p.sendMessage(ChatColor.RED + "Error: " + tb.message);
					}
				}
			}
		}
	}
}
