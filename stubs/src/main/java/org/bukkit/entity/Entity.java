// Bukkit stand-in (stubs/): not Bukkit's code.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Entity {
	private final Location location;

	public Entity(Location location) {
		this.location = location;
		location.getWorld().entities.add(this);
	}

	public Location getLocation() { return location; }

	/**
	 * Compares positions; Bukkit grows the entity's bounding box instead.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity e : location.getWorld().entities) {
			Location l = e.location;
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) near.add(e);
		}
		return near;
	}
}
