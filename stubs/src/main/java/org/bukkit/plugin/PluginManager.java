package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's PluginManager.
public class PluginManager {

	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * The plugin is ignored, and handlers run in registration order, not Bukkit's priority order.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	// Hands the event to each handler that takes it.
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
