// Stand-in for Minecraft's FogRenderer: fog colour and distance, as the fog events leave them.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

public class FogRenderer {
	public static float[] setupColor(Camera camera, float red, float green, float blue) {
		var event = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(camera, red, green, blue));
		return new float[] { event.getRed(), event.getGreen(), event.getBlue() };
	}
	/** As in NeoForge 21.1, the event's distances are used only when the event is cancelled. */
	public static float[] setupFog(Camera camera, float near, float far) {
		var event = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(camera, near, far));
		return event.isCanceled() ? new float[] { event.getNearPlaneDistance(), event.getFarPlaneDistance() } : new float[] { near, far };
	}
}
