// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	public final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	public final List<Entity> entities = new ArrayList<Entity>();
	public final List<Effect> effects = new ArrayList<Effect>();

	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

	/**
	 * Records and prints it, not showing it to players.
	 */
	public void playEffect(Location loc, Effect effect, int data, int radius) {
		effects.add(effect);
		System.out.println("effect " + effect + " at " + loc);
	}
}
