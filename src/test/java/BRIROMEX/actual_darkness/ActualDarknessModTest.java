/*
 * Checks what booting the mod leaves in shared game state: the camera item and its sound in the
 * built-in registries with no mixin failures, exactly one camera in the tools creative tab, the
 * shaped camera recipe handed to JEI, and the JEI plugin being loaded only while a mod with id jei
 * is listed. These tests don't start a game; they read the global registries, tabs and JEI recipe
 * map that were filled when the host booted.
 */
package BRIROMEX.actual_darkness;

import static org.junit.jupiter.api.Assertions.*;

import BRIROMEX.actual_darkness.gameassets.ActualDarknessItems;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessSounds;
import java.util.List;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLMixinService;
import org.junit.jupiter.api.Test;

class ActualDarknessModTest {
    /**
     * Builds an id in the mod's namespace, so each check compares against the exact key the mod
     * registered under.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ActualDarknessMod.MOD_ID, path);
    }

    @Test
    void bootRegistersCameraAndItsSound() {
        assertSame(ActualDarknessItems.NIGHT_VISION_CAMERA.get(), BuiltInRegistries.ITEM.get(id("night_vision_camera")));
        assertSame(ActualDarknessSounds.CAMERA_USE, BuiltInRegistries.SOUND_EVENT.get(id("camera_use")));
        // FAILURES must be empty, so any mixin that failed to apply during boot fails this test as
        // well.
        assertEquals(List.of(), FMLMixinService.FAILURES);
    }

    @Test
    void toolsTabHoldsOneCamera() {
        var stacks = CreativeModeTabs.TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES).displayItems;
        // Counts matching stacks rather than checking for presence, so a camera added to the tab
        // twice also fails.
        assertEquals(1, stacks.stream().filter(s -> s.is(ActualDarknessItems.NIGHT_VISION_CAMERA.get())).count());
        // COMBAT must stay empty, so putting the camera in the wrong tab also fails.
        assertTrue(CreativeModeTabs.TABS.get(CreativeModeTabs.COMBAT).displayItems.isEmpty());
    }

    @Test
    void jeiShowsTheCameraRecipe() {
        // Takes the first crafting recipe JEI received, so the camera recipe must be the first one
        // registered under RecipeTypes.CRAFTING.
        var holder = (RecipeHolder<?>) PluginLoader.RECIPES.get(RecipeTypes.CRAFTING).get(0);
        assertEquals(id("night_vision_camera"), holder.id());
        var recipe = (ShapedRecipe) holder.value();
        Item i = Items.IRON_INGOT;
        // Ingredients are read row by row in a grid 3 wide: iron across the top, then ender pearl,
        // redstone, iron, then iron across the bottom; the first item each ingredient matches
        // stands for it.
        assertEquals(List.of(i, i, i, Items.ENDER_PEARL, Items.REDSTONE, i, i, i, i),
                recipe.pattern().ingredients().stream().map(ingredient -> ingredient.getItems()[0].getItem()).toList());
        assertEquals(3, recipe.pattern().width());
        assertSame(ActualDarknessItems.NIGHT_VISION_CAMERA.get(), recipe.result().getItem());
    }

    @Test
    void jeiPluginLoadsOnlyWithJei() {
        String loaded = "Loaded plugin ActualDarknessJEIPlugin";
        // Each constructor call gets a fresh event bus, and the lines logged during construction
        // must name the JEI plugin while jei is listed.
        assertTrue(TestHost.logOf(() -> new ActualDarknessMod(BusBuilder.builder().build())).contains(loaded));
        // jei is put back in finally, so the shared mod list stays intact for later tests even
        // when the assertion fails.
        ModList.get().mods.remove("jei");
        try {
            assertFalse(TestHost.logOf(() -> new ActualDarknessMod(BusBuilder.builder().build())).contains(loaded));
        } finally {
            ModList.get().mods.add("jei");
        }
    }
}
