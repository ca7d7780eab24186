/*
 * Plays Bukkit particle effects at a location and schedules StreamLineEffect runnables as
 * repeating sync tasks, handing each task id back to its effect.
 */
package net.weldano.ecflamethrower.visualfx;

import net.weldano.ecflamethrower.FlameThrower;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;

public class FXManager
{
	public static void deploySmoke(Location loc, int thick)
    {
		// With thick = 3, smoke plays three times with data 0, 1 and 2.
		for(int i = 0; i < thick; i++)
			loc.getWorld().playEffect(loc, Effect.SMOKE, i, 16);
    }
	
	public static void deployFlames(Location loc, int duration, int range)
    {
		loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, duration, range);
    }
	
	public static void deployEffect(Location loc, Effect effect)
	{
		loc.getWorld().playEffect(loc, effect, 0, 16);
	}
	
	public static void playEffect(StreamLineEffect effect)
	{
		// Starts with no delay and repeats every getSpeedDelay() ticks; setID lets the effect
		// cancel itself.
		effect.setID(Bukkit.getScheduler().scheduleSyncRepeatingTask(FXManager.getPlugin(), effect, 0, effect.getSpeedDelay()));
	}
	
	private static FlameThrower getPlugin()
	{
	    return (FlameThrower) Bukkit.getPluginManager().getPlugin("ECFlameThrower");
	}
}
