// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Equality is identity, unlike Bukkit's.
 */
public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public int getTypeId() { return type.getId(); }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
}
