// Part of the stand-in for the game server.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class CraftingInventory extends Inventory {
	private ItemStack result;

	public CraftingInventory() {
		super(InventoryType.WORKBENCH, 9);
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}
}
