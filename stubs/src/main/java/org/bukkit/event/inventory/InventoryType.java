// Part of the stand-in for the game server.
package org.bukkit.event.inventory;

public enum InventoryType {
	PLAYER, WORKBENCH, HOPPER
}
