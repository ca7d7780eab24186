/*
 * Pairs a Location with a boolean flag; the constructor sets both, getters read them, and neither
 * field is reassigned afterwards.
 */
package net.weldano.ecflamethrower.visualfx;

import org.bukkit.Location;

public class StreamData
{
	private Location location;
	private boolean pastTurningPoint;
	
	public StreamData(Location location, boolean pastTurningPoint)
	{
		this.location = location;
		this.pastTurningPoint = pastTurningPoint;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public boolean isPastTurningPoint()
	{
		return this.pastTurningPoint;
	}
}
