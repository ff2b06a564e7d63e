// Stand-in for Minecraft's Fluid: the type that fluid tags group.
package net.minecraft.world.level.material;

public class Fluid { }
