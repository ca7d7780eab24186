// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), LONG_GRASS(31), DEAD_BUSH(32), YELLOW_FLOWER(37), RED_ROSE(38), BROWN_MUSHROOM(39), RED_MUSHROOM(40),
	TORCH(50), FIRE(51), REDSTONE_WIRE(55), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), SNOW(78), DIODE_BLOCK_OFF(93),
	DIODE_BLOCK_ON(94), COAL(263), BLAZE_ROD(369);

	private final int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }

	/**
	 * Gives null for ids Bukkit knows but this enum omits.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
