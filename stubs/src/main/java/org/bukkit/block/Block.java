// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public Block getRelative(BlockFace face) { return new Block(world, x + face.x, y + face.y, z + face.z); }
	public Material getType() { Material type = world.blocks.get(key()); return type == null ? Material.AIR : type; }
	/**
	 * Stores the type without the physics updates Bukkit applies.
	 */
	public void setType(Material type) { world.blocks.put(key(), type); }
	public int getTypeId() { return getType().getId(); }
	public Location getLocation() { return new Location(world, x, y, z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	private List<Integer> key() { return Arrays.asList(x, y, z); }
	@Override public boolean equals(Object o) { return o instanceof Block && ((Block) o).world == world && ((Block) o).key().equals(key()); }
	@Override public int hashCode() { return key().hashCode(); }
}
