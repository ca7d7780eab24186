// Bukkit stand-in (stubs/): not Bukkit's code.
// The blocks along an entity's look (yaw and pitch) from its eyes, 1.62 above its feet, out to maxDistance.
package org.bukkit.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class BlockIterator {
	private final Iterator<Block> blocks;

	public BlockIterator(LivingEntity entity, int maxDistance) {
		Location l = entity.getLocation();
		double yaw = Math.toRadians(l.getYaw()), pitch = Math.toRadians(l.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Set<Block> found = new LinkedHashSet<Block>();
		// This samples every 0.05 blocks; Bukkit visits every crossed block, even thin corners.
		for (double d = 0; d <= maxDistance; d += 0.05) {
			found.add(l.getWorld().getBlockAt((int) Math.floor(l.getX() + dx * d), (int) Math.floor(l.getY() + 1.62 + dy * d), (int) Math.floor(l.getZ() + dz * d)));
		}
		blocks = found.iterator();
	}

	public boolean hasNext() { return blocks.hasNext(); }
	public Block next() { return blocks.next(); }
}
