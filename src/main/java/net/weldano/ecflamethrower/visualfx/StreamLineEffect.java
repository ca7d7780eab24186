package net.weldano.ecflamethrower.visualfx;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public abstract class StreamLineEffect implements Runnable
{
	  private Location startLoc;
	  private Location endLoc;
	  private ArrayList<StreamData> locationsForProjection;
	  private double turningPoint;
	  private long speedDelay;
	  private World world;
	  /**
	   * Index of the next point to play, advanced by one on each scheduled run.
	   */
	  private int i;
	  private int id;
	  
	  public StreamLineEffect(Location loc1, Location loc2, double turningPoint, long speedDelay)
	  {
		  //USAGE: For a linear effect from loc1 to loc2, with a placed particle at the point in the line between them designated by "turningPoint" (expressed as a percentage of the line)
		  //between loc1 and loc 2. Distances between loc1 and loc2 are treated as 1. Each particle is
		  //spawned a distance of 1 block apart from one another and spawned onto the X,Y,Z plane between loc1 and loc2 such that the line between those points is drawn. The subclass can
		  //take different actions depending on if the frame is before or after the turningPoint, and depending if it is at the final data frame
		  startLoc = loc1;
		  endLoc = loc2;
		  this.turningPoint = turningPoint;
		  this.world = startLoc.getWorld();
		  this.speedDelay = speedDelay;
		  locationsForProjection = calculateLocsForProjection();
		  this.i = 0;
	  }
	  
	  public void run()
	  {
		// Once past the last point, the task cancels itself, which needs setID to have been called
		// first.
		if(i > locationsForProjection.size()-1)
		{
			Bukkit.getScheduler().cancelTask(id);
			return;
		}
		
		StreamData data = locationsForProjection.get(i);
		
		if(!data.isPastTurningPoint())
		{
			this.actionBeforeTurningPoint(data.getLocation());
			i++;
		}
		else
		{
			this.actionPastTurningPoint(data.getLocation());
			i++;
		}
		
		if(this.i == this.locationsForProjection.size()-1)
		{
			this.actionAtFinalFrame(data.getLocation());
		}
	  }
	  
	  protected abstract void actionBeforeTurningPoint(Location dataLoc);
	  protected abstract void actionPastTurningPoint(Location dataLoc);
	  protected abstract void actionAtFinalFrame(Location dataLoc);
	  	  
	  private ArrayList<StreamData> calculateLocsForProjection()
	  {
		  double x1 = endLoc.getX();
		  double y1 = endLoc.getY();
		  double z1 = endLoc.getZ();
		  double x2 = startLoc.getX();
		  double y2 = startLoc.getY();
		  double z2 = startLoc.getZ();
	  
		  // The vector runs from end to start, so subtracting t times it walks from startLoc at t
		  // = 0 to endLoc at t = 1.
		  double xVect = (x2 - x1);
		  double yVect = (y2 - y1);
		  double zVect = (z2 - z1);

		  double distance = startLoc.distance(endLoc);
		  
		  ArrayList<StreamData> tmp = new ArrayList<StreamData>((int) Math.floor(distance));
		  
		  // Stepping by 1/distance spaces points about one block apart: distance 4 gives t = 0,
		  // 0.25, 0.5, 0.75, 1. Distance 0 makes the step infinite, so only the start point is
		  // made.
		  for(double t = 0.0; t <= 1.0; t += (1/distance))
		  {
			  // Points are raised one block, and a t exactly equal to turningPoint still counts as
			  // before it.
			  tmp.add(new StreamData(new Location(this.world, x2 - (xVect * t), (y2 - (yVect * t)) + 1, z2 - (zVect * t)), (t > turningPoint)));
		  }
		  
		  return tmp;
	  }
	  
	  public void setID(int newID)
	  {
		  this.id = newID;
	  }
	  
	  public long getSpeedDelay()
	  {
		  return this.speedDelay;
	  }
}
