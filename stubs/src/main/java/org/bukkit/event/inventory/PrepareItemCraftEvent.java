// Part of the stand-in for the game server.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.Recipe;

/** Fired when a grid matches a recipe; its inventory holds the result, which a handler may change. */
public class PrepareItemCraftEvent extends Event {
	private final Recipe recipe;
	private final CraftingInventory inventory;
	private final InventoryView view;

	public PrepareItemCraftEvent(Recipe recipe, CraftingInventory inventory, InventoryView view) {
		this.recipe = recipe;
		this.inventory = inventory;
		this.view = view;
	}

	public Recipe getRecipe() {
		return recipe;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}

	public InventoryView getView() {
		return view;
	}
}
