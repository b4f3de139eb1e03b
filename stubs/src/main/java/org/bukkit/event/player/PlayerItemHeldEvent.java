// Part of the stand-in for the game server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired before the held slot moves. */
public class PlayerItemHeldEvent extends PlayerEvent {

	public PlayerItemHeldEvent(Player player) {
		super(player);
	}
}
