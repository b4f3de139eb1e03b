// Part of the stand-in for the game server.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/** A task that runs on the server's ticks. */
public abstract class BukkitRunnable implements Runnable {
	private Server.Task task;

	public void runTaskLater(Plugin plugin, long delay) {
		task = plugin.getServer().schedule(this, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		task = plugin.getServer().schedule(this, delay, period);
	}

	public void cancel() {
		// Before scheduling, this throws NullPointerException; Bukkit throws
		// IllegalStateException.
		task.cancelled = true;
	}
}
