// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(Location location) { super(location); }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	/**
	 * Only listed names count; Bukkit also weighs operator status and defaults.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public PlayerInventory getInventory() { return inventory; }
	public void updateInventory() {}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("to player: " + message);
	}
}
