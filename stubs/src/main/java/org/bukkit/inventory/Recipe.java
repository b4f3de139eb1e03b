// Part of the stand-in for the game server.
package org.bukkit.inventory;

public class Recipe {
	private final ItemStack result;

	public Recipe(ItemStack result) {
		this.result = result.clone();
	}

	public ItemStack getResult() {
		return result.clone();
	}
}
