/*
 * Stand-in for the Bukkit API (stubs/): runs tasks on ticks; the stand-in server ticks every 1/20 s,
 * a test may call tick itself. A task never runs inside the call that schedules it.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long currentTick;

	/** Runs the task after delay ticks (at least one), then every period ticks until cancelled. */
	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		// Unlike Bukkit, a null or disabled plugin is not rejected here.
		BukkitTask task = new BukkitTask(plugin, runnable, currentTick + Math.max(1, delay), Math.max(1, period));
		tasks.add(task);
		return task;
	}

	public void cancelTasks(JavaPlugin plugin) {
		for (BukkitTask task : tasks) {
			if (task.owner == plugin) {
				task.cancel();
			}
		}
	}

	/** Advances one tick and runs the tasks that are due. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<BukkitTask>(tasks)) {
			if (!task.cancelled && task.nextTick <= currentTick) {
				task.runnable.run();
				task.nextTick = currentTick + task.period;
			}
			if (task.cancelled) {
				tasks.remove(task);
			}
		}
	}
}
