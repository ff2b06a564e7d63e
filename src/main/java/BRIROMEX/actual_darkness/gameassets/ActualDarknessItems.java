/*
 * Registers the mod's one item, the night vision camera, through a deferred item register in the
 * "actual_darkness" namespace. The holder stays empty until register(IEventBus) attaches the
 * register to a bus and registration runs.
 */
package BRIROMEX.actual_darkness.gameassets;

import BRIROMEX.actual_darkness.world.items.NightVisionCameraItem;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ActualDarknessItems {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.createItems("actual_darkness");

    public static final DeferredHolder<Item, NightVisionCameraItem> NIGHT_VISION_CAMERA = register(
            "night_vision_camera",
            NightVisionCameraItem::new
    );

    private static <T extends Item> DeferredHolder<Item, T> register(String name, Supplier<T> constructor) {
        return ITEMS.register(name, constructor);
    }

    /**
     * Each construction receives a fresh, default Item.Properties.
     */
    private static <T extends Item> DeferredHolder<Item, T> register(String name, Function<Item.Properties, T> constructor) {
        return ITEMS.register(name, () -> constructor.apply(new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
