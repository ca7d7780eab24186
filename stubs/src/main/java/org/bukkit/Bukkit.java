// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static Server server;

	/**
	 * Replaces an earlier server; Bukkit throws instead.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
