// Part of the stand-in for the game server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** 36 slots, of which the held one is 0 to 8. */
public class PlayerInventory extends Inventory {
	private int held;

	public PlayerInventory() {
		super(InventoryType.PLAYER, 36);
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		// Unchecked; Bukkit rejects non-hotbar slots.
		held = slot;
	}

	/** Air where the held slot is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(held);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	/** Null empties the held slot. */
	public void setItemInHand(ItemStack item) {
		setItem(held, item);
	}
}
