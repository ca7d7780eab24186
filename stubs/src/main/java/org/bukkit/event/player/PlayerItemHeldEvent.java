// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No previous slot, unlike Bukkit's event.
 */
public class PlayerItemHeldEvent {
	private final Player player;
	private final int newSlot;

	public PlayerItemHeldEvent(Player player, int newSlot) { this.player = player; this.newSlot = newSlot; }
	public Player getPlayer() { return player; }
	public int getNewSlot() { return newSlot; }
}
