// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.util.BlockIterator;

public class LivingEntity extends Entity {
	private double health = 20;
	private int fireTicks;

	public LivingEntity(Location location) { super(location); }
	public double getHealth() { return health; }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	/**
	 * Health can fall below zero here; Bukkit stops at zero.
	 */
	public void damage(double amount, Entity source) { health -= amount; }

	public List<Block> getLineOfSight(HashSet<Byte> transparent, int maxDistance) {
		List<Block> blocks = new ArrayList<Block>();
		BlockIterator it = new BlockIterator(this, maxDistance);
		while (it.hasNext()) {
			Block b = it.next();
			blocks.add(b);
			if (!transparent.contains((byte) b.getTypeId())) break;
		}
		return blocks;
	}
}
