// Stand-in for NeoForge's RegisterEvent: posted once per registry to fill it.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Lacks NeoForge's getRegistry and its register overload that takes one name and a value supplier.
 */
public class RegisterEvent extends Event implements IModBusEvent {
	private final Registry<?> registry;
	public RegisterEvent(Registry<?> registry) { this.registry = registry; }
	public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.key(); }
	@SuppressWarnings("unchecked")
	public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) { if (registryKey.equals(registry.key())) consumer.accept(((Registry<T>) registry)::register); }
	@FunctionalInterface
	public interface RegisterHelper<T> { void register(ResourceLocation name, T value); }
}
