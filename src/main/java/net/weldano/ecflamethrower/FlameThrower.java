/*
 * Bukkit plugin entry point that wires the flamethrower together. On enable it registers config
 * defaults, loads them into a Config, creates the listener, and fills two lists of see-through
 * block types. The byte set feeds the sight line that picks where fire lands, while the static
 * integer list halts the listener's entity trace. The /flamethrower verbose command toggles the
 * holding notice through the listener.
 */
package net.weldano.ecflamethrower;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class FlameThrower extends JavaPlugin {
	
	private FlameListener listener;
	private HashSet<Byte> transparentBlocks;
	/**
	 * Static so the listener's entity trace reads it without a plugin reference. It starts empty,
	 * so the first enable fills it and a later enable keeps its contents.
	 */
	public static List<Integer> losTransparentBlocks = new ArrayList<Integer>();
	private Config config;
	
	@Override
	public void onDisable() {}
	
	@Override
	public void onEnable() {
		// Order matters here. loadConfig creates the Config and registers defaults before load
		// reads them, and the listener constructor fetches that Config, so both must run before
		// the listener is created.
		loadConfig();
		config.load(this);
		
		this.listener = new FlameListener(this);
		
		// The set is built only when absent or empty. Ids are narrowed to bytes for the Byte set
		// that getLineOfSight takes.
		if (this.transparentBlocks == null || this.transparentBlocks.isEmpty()) {
			this.transparentBlocks = new HashSet<Byte>();
			
			this.transparentBlocks.add((byte)Material.AIR.getId());
			this.transparentBlocks.add((byte)Material.TORCH.getId());
			this.transparentBlocks.add((byte)Material.REDSTONE_WIRE.getId());
			this.transparentBlocks.add((byte)Material.REDSTONE_TORCH_ON.getId());
			this.transparentBlocks.add((byte)Material.REDSTONE_TORCH_OFF.getId());
			this.transparentBlocks.add((byte)Material.YELLOW_FLOWER.getId());
			this.transparentBlocks.add((byte)Material.RED_ROSE.getId());
			this.transparentBlocks.add((byte)Material.BROWN_MUSHROOM.getId());
			this.transparentBlocks.add((byte)Material.RED_MUSHROOM.getId());
			this.transparentBlocks.add((byte)Material.LONG_GRASS.getId());
			this.transparentBlocks.add((byte)Material.DEAD_BUSH.getId());
			this.transparentBlocks.add((byte)Material.DIODE_BLOCK_ON.getId());
			this.transparentBlocks.add((byte)Material.DIODE_BLOCK_OFF.getId());
			// Snow is listed here but not in the trace list below, so the sight line passes
			// through snow while the entity trace stops at it.
			this.transparentBlocks.add((byte)Material.SNOW.getId());		
		}
		
		if (this.losTransparentBlocks == null || this.losTransparentBlocks.isEmpty()) {
			this.losTransparentBlocks = new ArrayList<Integer>();
			
			this.losTransparentBlocks.add(Integer.valueOf(Material.AIR.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.TORCH.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.REDSTONE_WIRE.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.REDSTONE_TORCH_ON.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.REDSTONE_TORCH_OFF.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.YELLOW_FLOWER.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.RED_ROSE.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.BROWN_MUSHROOM.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.RED_MUSHROOM.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.LONG_GRASS.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.DEAD_BUSH.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.DIODE_BLOCK_ON.getId()));
			this.losTransparentBlocks.add(Integer.valueOf(Material.DIODE_BLOCK_OFF.getId()));
		}
		
		this.getLogger().info("ECFlameThrower has been enabled!");
	}
	
	/**
	 * Console senders get false, which makes Bukkit show the command usage. Only the label
	 * flamethrower is handled.
	 */
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if (!(p instanceof Player)) {
			return false;
		}
		
		if (label.equalsIgnoreCase("flamethrower")) {
			
			if (args.length == 1 && args[0].equalsIgnoreCase("verbose")) {
				// A true result means the player left the muted set, so the holding notice shows
				// again, hence the enabled message.
				boolean b = this.listener.toggleVerbose((Player) p);
				if (b) {
                    ((Player) p).sendMessage(ChatColor.GREEN + "Flamethrower notification message enabled.");
                } else {
                    ((Player) p).sendMessage(ChatColor.RED + "Flamethrower notification message disabled.");
                }
			} else {
                ((Player) p).sendMessage(ChatColor.GOLD + "Use " + ChatColor.BLUE + "/flamethrower verbose " + ChatColor.GOLD + "to toggle your notifications");
			}
			
			return true;
		}
		
		return false;
	}
	
	private void loadConfig() {
		this.config = new Config();
        
        getConfig().options().header("Config for ECFlameThrower");
        
        // These defaults stay in memory until Config.load copies them into the file. For example,
        // a file without Max-Range then gets 10.
        getConfig().addDefault("FlameThrower-ID", 369);
        getConfig().addDefault("Max-Range", 10);
        getConfig().addDefault("Ammo.Ammo-ID", 263);
        getConfig().addDefault("Ammo.Amount", 2);
        getConfig().addDefault("Direct-Damage-In-Half-Hearts", 1);
    }
	
	public FlameListener getListener() {
		return this.listener;
	}
	
	public HashSet<Byte> getTransparentBlocks() {
		return this.transparentBlocks;
	}
	
	public Config getConfigFile() {
		return this.config;
	}
	
}
