// Bukkit stand-in (stubs/): not Bukkit's code.
// Tasks run as the host ticks the server: first after their delay (never within the call), then every period.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private long tick;
	private int lastId;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// A period below one repeats every tick here; Bukkit runs such a task once.
		tasks.put(++lastId, new Task(task, tick + Math.max(delay, 1), Math.max(period, 1)));
		return lastId;
	}

	public void cancelTask(int id) { tasks.remove(id); }

	/** The host's part: advances one tick and runs the tasks due; true while any task is left. */
	public boolean tick() {
		tick++;
		for (Map.Entry<Integer, Task> e : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			Task t = e.getValue();
			if (tasks.containsKey(e.getKey()) && t.next <= tick) {
				t.next = tick + t.period;
				t.task.run();
			}
		}
		return !tasks.isEmpty();
	}

	private static class Task {
		final Runnable task;
		final long period;
		long next;

		Task(Runnable task, long next, long period) { this.task = task; this.next = next; this.period = period; }
	}
}
