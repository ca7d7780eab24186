// Bukkit stand-in (stubs/): not Bukkit's code.
// 36 slots, of which the held one is in the player's hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	private int held;

	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void setHeldItemSlot(int slot) { held = slot; }
	public ItemStack getItemInHand() { return items[held] == null ? new ItemStack(Material.AIR, 0) : items[held]; }

	public boolean contains(int id, int amount) {
		int count = 0;
		for (ItemStack item : items) {
			if (item != null && item.getTypeId() == id) count += item.getAmount();
		}
		return count >= amount;
	}

	public int first(int id) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null && items[slot].getTypeId() == id) return slot;
		}
		return -1;
	}

	/**
	 * Removes only this very stack; Bukkit removes every equal stack.
	 */
	public void remove(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == item) items[slot] = null;
		}
	}
}
