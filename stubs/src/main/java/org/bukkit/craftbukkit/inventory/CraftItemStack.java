// Part of the stand-in for the game server.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** The server's own stack, which takes a data value. */
public class CraftItemStack extends ItemStack {

	public CraftItemStack(Material type, int amount, short data) {
		super(type, amount, data);
	}
}
