// Part of the stand-in for the game server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An item lying or flying in the world. */
public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super("item " + stack.getTypeId(), location);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
