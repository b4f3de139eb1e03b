// Part of the stand-in for the game server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** Slots of stacks, null where a slot is empty. */
public class Inventory {
	private final InventoryType type;
	private final ItemStack[] slots;

	public Inventory(InventoryType type, int size) {
		this.type = type;
		slots = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	/** Tops up equal stacks first, then fills the first empty slots; what finds no room is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = 0;
			while (slot < slots.length && !item.isSimilar(slots[slot])) slot++;
			if (slot < slots.length) {
				slots[slot].setAmount(slots[slot].getAmount() + item.getAmount());
				continue;
			}
			for (slot = 0; slot < slots.length && slots[slot] != null; slot++);
			if (slot < slots.length) slots[slot] = item.clone();
		}
	}

	public boolean contains(Material material) {
		for (ItemStack item : slots) {
			if (item != null && item.getType() == material) return true;
		}
		return false;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Takes every stack equal to this one. */
	public void remove(ItemStack item) {
		for (int slot = 0; slot < slots.length; slot++) {
			if (item.equals(slots[slot])) slots[slot] = null;
		}
	}
}
