// Stand-in for Minecraft's TagKey: a named group of registry entries.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) { }
