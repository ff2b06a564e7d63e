// Stand-in for Minecraft's ShapedRecipePattern: the grid that the rows spell out with the key's ingredients.
package net.minecraft.world.item.crafting;

import java.util.*;

public record ShapedRecipePattern(int width, int height, List<Ingredient> ingredients) {
	/**
	 * Unlike Minecraft, unused key symbols pass and the rows are not trimmed.
	 */
	public static ShapedRecipePattern of(Map<Character, Ingredient> key, String... rows) {
		List<Ingredient> grid = new ArrayList<>();
		for (String row : rows) {
			if (row.length() != rows[0].length()) throw new IllegalArgumentException("Pattern rows differ in width");
			for (char symbol : row.toCharArray()) {
				Ingredient ingredient = symbol == ' ' ? Ingredient.EMPTY : key.get(symbol);
				if (ingredient == null) throw new IllegalArgumentException("Pattern references undefined symbol '" + symbol + "'");
				grid.add(ingredient);
			}
		}
		return new ShapedRecipePattern(rows[0].length(), rows.length, grid);
	}
}
