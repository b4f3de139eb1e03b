// Part of the stand-in for the game server.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.Recipe;

/** Fired when the result is taken. */
public class CraftItemEvent extends PrepareItemCraftEvent {

	public CraftItemEvent(Recipe recipe, CraftingInventory inventory, InventoryView view) {
		super(recipe, inventory, view);
	}
}
