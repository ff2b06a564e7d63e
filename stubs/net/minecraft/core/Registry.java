// Stand-in for Minecraft's Registry: ids mapped to values, each id once.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

/**
 * A plain class with an instance register method, whereas Minecraft's Registry is an interface.
 */
public class Registry<T> {
	private final ResourceKey<Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new HashMap<>();
	private final Map<T, ResourceLocation> ids = new HashMap<>();
	public Registry(ResourceKey<Registry<T>> key) { this.key = key; }
	public ResourceKey<Registry<T>> key() { return key; }
	public T get(ResourceLocation id) { return byId.get(id); }
	public ResourceLocation getKey(T value) { return ids.get(value); }
	public <V extends T> V register(ResourceLocation id, V value) {
		if (byId.putIfAbsent(id, value) != null) { throw new IllegalStateException("Duplicate registration of " + id + " in " + key.location()); }
		ids.put(value, id);
		return value;
	}
}
