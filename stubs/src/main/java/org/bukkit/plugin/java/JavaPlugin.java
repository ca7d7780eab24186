// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private String name;
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(String name, Server server, File dataFolder) {
		this.name = name; this.server = server; this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger(name); }

	public FileConfiguration getConfig() {
		try {
			if (config == null) config = new FileConfiguration(configFile);
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Throws on failure; Bukkit logs the error instead.
	 */
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
