/*
 * Builds a shaped crafting recipe for the night vision camera and hands it to JEI's crafting
 * category. Inside registerRecipes, the pattern is wrapped in a ShapedRecipe, then in a
 * RecipeHolder with a mod-namespaced id. That holder is passed only to JEI here.
 */
package BRIROMEX.actual_darkness.compat.jei;

import BRIROMEX.actual_darkness.ActualDarknessMod;
import BRIROMEX.actual_darkness.compat.ICompatPlugin;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessItems;

import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

/**
 * JEI finds this class through the annotation. Because onLoad is not overridden, loading it
 * through ICompatPlugin does nothing beyond constructing it.
 */
@JeiPlugin
public class ActualDarknessJEIPlugin implements ICompatPlugin, IModPlugin {

	private static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath(ActualDarknessMod.MOD_ID, "jei_plugin");

	@Override
	public ResourceLocation getPluginUid() {
		return PLUGIN_ID;
	}

	/**
	 * The rows III / ERI / III place an ender pearl at middle-left and redstone in the centre,
	 * with iron ingots in the other seven slots. The result is one camera, and
	 * "night_vision_camera" is the recipe-book group.
	 */
	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// Show the camera's crafting recipe in JEI

        // 1. The result of the recipe
        ItemStack resultStack = new ItemStack(ActualDarknessItems.NIGHT_VISION_CAMERA.get(), 1);
        // 2. create the shape (ShapedRecipePattern)
        ShapedRecipePattern pattern = ShapedRecipePattern.of(
            Map.of(
                'I', Ingredient.of(Items.IRON_INGOT),
                'R', Ingredient.of(Items.REDSTONE),
                'E', Ingredient.of(Items.ENDER_PEARL)
            ),
            "III", "ERI", "III" // The drawn shape of the recipe
        );
        // 3. Create the recipe
        // The Blueprint (ShapedRecipe)
        ShapedRecipe recipe = new ShapedRecipe(
            "night_vision_camera", 
            CraftingBookCategory.EQUIPMENT,
            pattern, 
            resultStack
        );
        // 4. The holder takes two arguments: the id and the recipe.
        ResourceLocation recipeId = ResourceLocation.fromNamespaceAndPath(ActualDarknessMod.MOD_ID, "night_vision_camera");
        
        // The holder pairs the recipe with the id actual_darkness:night_vision_camera.
        RecipeHolder<CraftingRecipe> recipeHolder = new RecipeHolder<>(recipeId, recipe);
        registration.addRecipes(RecipeTypes.CRAFTING, List.of(recipeHolder));
	}
}
