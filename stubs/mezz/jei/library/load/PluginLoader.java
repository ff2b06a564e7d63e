// Stand-in for JEI's plugin loader: creates each @JeiPlugin class and keeps the recipes it registers, per recipe type.
package mezz.jei.library.load;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;

public class PluginLoader implements IRecipeRegistration {
	public static final Map<RecipeType<?>, List<Object>> RECIPES = new HashMap<>();
	@Override
	public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) { RECIPES.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipes); }
	public static void load(List<Class<?>> pluginClasses) throws ReflectiveOperationException {
		for (Class<?> pluginClass : pluginClasses) {
			IModPlugin plugin = (IModPlugin) pluginClass.getDeclaredConstructor().newInstance();
			plugin.registerRecipes(new PluginLoader());
		}
	}
}
