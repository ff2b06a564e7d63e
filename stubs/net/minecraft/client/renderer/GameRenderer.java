// Stand-in for Minecraft's GameRenderer: owns the lightmap and decides which hands are drawn.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.client.event.RenderHandEvent;

public class GameRenderer {
	private final LightTexture lightTexture = new LightTexture();
	public LightTexture lightTexture() { return lightTexture; }
	/** Returns the hands drawn this frame: each one whose RenderHandEvent was not cancelled. */
	public List<InteractionHand> renderItemInHand() {
		List<InteractionHand> drawn = new ArrayList<>();
		for (InteractionHand hand : InteractionHand.values()) {
			var stack = Minecraft.getInstance().player.getItemInHand(hand);
			if (!NeoForge.EVENT_BUS.post(new RenderHandEvent(stack)).isCanceled()) drawn.add(hand);
		}
		return drawn;
	}
}
