/*
 * Streaming effect that shows spawner flames only at line points past the turning point; earlier
 * points and the final frame produce nothing.
 */
package net.weldano.ecflamethrower.visualfx;

import org.bukkit.Location;

public class FlameThrowerEffect extends StreamLineEffect{

	public FlameThrowerEffect(Location loc1, Location loc2, double turningPoint, long speedDelay) 
	{
		super(loc1, loc2, turningPoint, speedDelay);
	}
	
	protected void actionBeforeTurningPoint(Location dataLoc)
	{
	
	}
	
	protected void actionPastTurningPoint(Location dataLoc)
	{
		FXManager.deployFlames(dataLoc, 3, 16);
	}
	
	protected void actionAtFinalFrame(Location dataLoc)
	{
		
	}

}
