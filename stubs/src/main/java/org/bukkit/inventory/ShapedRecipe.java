// Part of the stand-in for the game server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe extends Recipe {
	private String[] rows = {};
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) {
		super(result);
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	/** Whether nine ids, row by row and 0 for an empty cell, lie as the shape and its ingredients. */
	public boolean matches(int[] grid) {
		// Top-left only; the game also accepts shifted smaller shapes.
		for (int cell = 0; cell < 9; cell++) {
			String row = cell / 3 < rows.length ? rows[cell / 3] : "";
			Material wanted = cell % 3 < row.length() ? ingredients.get(row.charAt(cell % 3)) : null;
			if ((wanted == null ? 0 : wanted.getId()) != grid[cell]) return false;
		}
		return true;
	}
}
