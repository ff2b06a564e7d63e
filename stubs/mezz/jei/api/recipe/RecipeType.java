// Stand-in for JEI's RecipeType: a category of recipes by id.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation uid) { }
