// Stand-in for Minecraft's KeyMapping: a named key binding.
package net.minecraft.client;

public record KeyMapping(String name) { }
