// Part of the stand-in for the game server.
package org.bukkit.event;

/** Every event; a handler's cancelling is remembered on it. */
public abstract class Event {
	/**
	 * Unlike Bukkit, every event here can be cancelled.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
