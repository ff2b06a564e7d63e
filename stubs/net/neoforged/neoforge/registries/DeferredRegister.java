// Stand-in for NeoForge's DeferredRegister: creates and registers its entries when RegisterEvent fires for its registry.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/**
 * createItems returns a plain DeferredRegister rather than NeoForge's DeferredRegister.Items, and
 * a repeated name is not rejected as NeoForge rejects it.
 */
public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}
	public static DeferredRegister<Item> createItems(String modid) { return new DeferredRegister<>(Registries.ITEM, modid); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
		entries.put(holder, supplier);
		return holder;
	}
	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> event.register(registryKey,
				helper -> entries.forEach((holder, supplier) -> helper.register(holder.getId(), bind(holder, supplier.get())))));
	}
	@SuppressWarnings("unchecked")
	private static <T, I extends T> T bind(DeferredHolder<T, I> holder, T value) {
		holder.value = (I) value;
		return value;
	}
}
