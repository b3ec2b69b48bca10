/*
 * Loads teleport-blocking rules from the plugin config when the plugin is enabled and hands them
 * to an event listener. onEnable first looks up WorldGuard. It then walks each key under
 * portBlockers and builds a TeleportBlocker from the key's region and cause list and from the
 * result, inout, message and destination entries. The blockers go into a shared list that Events
 * reads on every teleport. Events is registered after the loading step whether or not that step
 * succeeded.
 */
package me.malachi1616.AntiPort;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.Vector;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiPort extends JavaPlugin {
	
	Logger log;
	Server s;
	PluginManager pm;
	WorldGuardPlugin wgplugin;
	Vector<TeleportBlocker> teleportBlockers = new Vector<TeleportBlocker>();
	FileConfiguration config;
	
	public void onEnable(){
        log = getLogger();
        log.info("AntiPort Enabled.");
		
		s = getServer();
		pm = s.getPluginManager();
		
		// This is null when WorldGuard is absent, and Events then ignores every teleport.
		wgplugin = getWorldGuard();
		
		try {
			FileConfiguration config = this.getConfig();
			config.options().copyDefaults(true);
			saveConfig();
			
			ConfigurationSection pblocks = config.getConfigurationSection("portBlockers");
			log.info("Loading Teleport Blockers...");
			int counter = 0;
				// A missing portBlockers section or a malformed key throws out of this loop, and
				// the catch below stops loading with only the blockers added so far.
				for(String pblock: pblocks.getKeys(false)) {
					int result = TeleportBlocker.LOCATION;
					String res = config.getString("portBlockers." + pblock + ".result");
					// Any other value, including a missing one, leaves the result as LOCATION.
					if("RETURN".equals(res)) {
						result = TeleportBlocker.RETURN;
					}
					String[] temp = pblock.split("-"); // format "region-causes"
					String region = temp[0];

					// For example, the key spawn-COMMAND,ENDER_PEARL yields region spawn and cause
					// codes [1, 3]; a key with no dash throws here.
					String[] causes = temp[1].split(",");
					int[] cs = new int[causes.length];
					for(int i=0;i<causes.length;i++) {
						if(causes[i].equals("ALL")) {
							cs[i] = TeleportBlocker.ALL;
						}
						if(causes[i].equals("COMMAND")) {
							cs[i] = TeleportBlocker.COMMAND;
						}
						if(causes[i].equals("END_PORTAL")) {
							cs[i] = TeleportBlocker.END_PORTAL;
						}
						if(causes[i].equals("ENDER_PEARL")) {
							cs[i] = TeleportBlocker.ENDER_PEARL;
						}
						if(causes[i].equals("NETHER_PORTAL")) {
							cs[i] = TeleportBlocker.NETHER_PORTAL;
						}
						if(causes[i].equals("PLUGIN")) {
							cs[i] = TeleportBlocker.PLUGIN;
						}
						if(causes[i].equals("UNKNOWN")) {
							cs[i] = TeleportBlocker.UNKNOWN;
						}
					}

					// A missing inout reads as 0, which is INOUT, so both entering and leaving are
					// blocked.
					int io = config.getInt("portBlockers." + pblock + ".inout");
					String m = config.getString("portBlockers." + pblock + ".message");
					TeleportBlocker tblock = new TeleportBlocker(region, io, cs, result, m);
					
					// Coordinates are read for every LOCATION result.
					if(result == TeleportBlocker.LOCATION) {
						Location loc = new Location(s.getWorld(config.getString("portBlockers." + pblock + ".newWorld")), config.getInt("portBlockers." + pblock + ".newX"), config.getInt("portBlockers." + pblock + ".newY"), config.getInt("portBlockers." + pblock + ".newZ"));
						tblock.setLocation(loc);
					}
					
					teleportBlockers.add(tblock);
					counter++;
				}
			log.info("Loaded " + counter + " Teleport Blockers.");
			saveConfig();

		}catch (Exception exp) {
			exp.printStackTrace();
		}
		
		pm.registerEvents(new Events(this), this);
	}
	
	public void onDisable(){
        log.info("AntiPort Disabled.");
	}
	
	private WorldGuardPlugin getWorldGuard() {
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	    
	    // WorldGuard may not be loaded
	    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
	        return null;
	    }
	    
	    return (WorldGuardPlugin) plugin;
	}
}
