package de.syviza.plotsgui.util;

import de.syviza.plotsgui.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

/**
 * Scheduler-driven counter that lowers time by one each period until it cancels itself.
 */
public class Countdown {
	private int time;
	private boolean isStarted;
	private BukkitTask task;

	private long delay;
	private long period;

	public Countdown(int time, long delay, long period) {
		this.time = time;
		this.delay = delay;
		this.period = period;
	}

	public void start() {
		if (isStarted) {
			return;
		}
		isStarted = true;
		task = Bukkit.getScheduler().runTaskTimer(Main.getInstance(), () -> {
			// With time 2, the runs give 1, then 0; the third run cancels and still decrements, so
			// time ends at -1.
			if (time <= 0) {
				task.cancel();
			}
			time--;
		}, delay, period);
	}

	/**
	 * time is not reset here, so a later start continues from the current value.
	 */
	public void forceStop() {
		if (task != null) {
			task.cancel();
		}
		if (isStarted) {
			isStarted = false;
		}
	}

	public int getTime() {
		return time;
	}

	public boolean isStarted() {
		return isStarted;
	}

	public BukkitTask getTask() {
		return task;
	}

}
