// Part of the stand-in for the game server.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** Slots of stacks, null where a slot is empty. */
public class Inventory {
	/**
	 * Every material stacks to 64 here; Bukkit uses each material's own maximum.
	 */
	private static final int MAX_STACK = 64;
	private final InventoryType type;
	private final ItemStack[] slots;

	public Inventory(InventoryType type, int size) {
		this.type = type;
		slots = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	/** Tops up similar stacks to 64, then fills the first empty slots; gives back what finds no room, by argument. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				if (!items[i].isSimilar(slots[slot])) continue;
				int moved = Math.max(0, Math.min(amount, MAX_STACK - slots[slot].getAmount()));
				slots[slot].setAmount(slots[slot].getAmount() + moved);
				amount -= moved;
			}
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				if (slots[slot] != null) continue;
				slots[slot] = items[i].clone();
				slots[slot].setAmount(Math.min(amount, MAX_STACK));
				amount -= slots[slot].getAmount();
			}
			if (amount > 0) {
				left.put(i, items[i].clone());
				left.get(i).setAmount(amount);
			}
		}
		return left;
	}

	/** Whether addItem finds room for at least one of this stack. */
	public boolean hasRoom(ItemStack item) {
		for (ItemStack slot : slots) {
			if (slot == null || item.isSimilar(slot) && slot.getAmount() < MAX_STACK) return true;
		}
		return false;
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
