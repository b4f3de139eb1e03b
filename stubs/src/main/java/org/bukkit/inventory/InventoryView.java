// Part of the stand-in for the game server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** What a player has open. */
public class InventoryView {
	private final HumanEntity player;

	public InventoryView(HumanEntity player) {
		this.player = player;
	}

	public HumanEntity getPlayer() {
		return player;
	}
}
