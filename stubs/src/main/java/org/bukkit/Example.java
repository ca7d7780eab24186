// Example of the host's part (stubs/, a stand-in for a Minecraft server), holding nothing of the plug-in's own:
// it loads and enables the plug-in from plugin.yml, sets a scene, fires the flamethrower twice and types two commands.
package org.bukkit;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		PluginManager plugins = server.getPluginManager();
		plugins.loadPlugin(server, new File("target/plugins"));
		World world = server.getWorld();
		Player player = new Player(new Location(world, 0.5, 64, 0.5));
		player.permissions.add("flamethrower.use");
		player.getInventory().setItem(0, new ItemStack(Material.BLAZE_ROD, 1));
		player.getInventory().setItem(1, new ItemStack(Material.COAL, 10));
		LivingEntity target = new LivingEntity(new Location(world, 0.5, 64, 4.5));
		world.getBlockAt(0, 65, 7).setType(Material.STONE);

		plugins.callEvent(new PlayerItemHeldEvent(player, 0));
		player.getInventory().setHeldItemSlot(0);
		plugins.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		while (server.getScheduler().tick());
		Thread.sleep(1100);
		plugins.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		System.out.println("/flamethrower verbose: " + plugins.dispatchCommand(player, "flamethrower verbose"));
		System.out.println("/flamethrower: " + plugins.dispatchCommand(player, "flamethrower"));

		System.out.println("entity health " + target.getHealth() + " of 20, fire ticks " + target.getFireTicks());
		System.out.println("coal left " + player.getInventory().getItem(1).getAmount() + " of 10");
		for (Map.Entry<List<Integer>, Material> block : world.blocks.entrySet()) {
			if (block.getValue() == Material.FIRE) System.out.println("fire at " + block.getKey());
		}
	}
}
