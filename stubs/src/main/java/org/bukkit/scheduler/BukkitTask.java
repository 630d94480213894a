/* Stand-in for the Bukkit API (stubs/): a repeating task on the stand-in scheduler. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Has no task id, unlike Bukkit's.
 */
public class BukkitTask {

	final JavaPlugin owner;
	final Runnable runnable;
	final long period;
	long nextTick;
	boolean cancelled;

	BukkitTask(JavaPlugin owner, Runnable runnable, long nextTick, long period) {
		this.owner = owner;
		this.runnable = runnable;
		this.nextTick = nextTick;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}
}
