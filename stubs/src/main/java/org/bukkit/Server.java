// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();

	public Server() { Bukkit.setServer(this); }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Single world; Bukkit looks worlds up by name.
	 */
	public World getWorld() { return world; }
}
