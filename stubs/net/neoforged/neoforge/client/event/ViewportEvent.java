// Stand-in for NeoForge's ViewportEvent: the fog colour and fog distance events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.neoforged.bus.api.*;

/**
 * Holds only the camera; NeoForge's viewport events also expose the game renderer and partial
 * tick, and its RenderFog also gives the fog mode and shape.
 */
public abstract class ViewportEvent extends Event {
	private final Camera camera;
	protected ViewportEvent(Camera camera) { this.camera = camera; }
	public Camera getCamera() { return camera; }
	public static class ComputeFogColor extends ViewportEvent {
		private float red;
		private float green;
		private float blue;
		public ComputeFogColor(Camera camera, float red, float green, float blue) {
			super(camera);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
		public float getRed() { return red; }
		public void setRed(float red) { this.red = red; }
		public float getGreen() { return green; }
		public void setGreen(float green) { this.green = green; }
		public float getBlue() { return blue; }
		public void setBlue(float blue) { this.blue = blue; }
	}
	/** Cancel it for the new distances to take effect. */
	public static class RenderFog extends ViewportEvent implements ICancellableEvent {
		private float nearPlaneDistance;
		private float farPlaneDistance;
		public RenderFog(Camera camera, float nearPlaneDistance, float farPlaneDistance) {
			super(camera);
			this.nearPlaneDistance = nearPlaneDistance;
			this.farPlaneDistance = farPlaneDistance;
		}
		public float getNearPlaneDistance() { return nearPlaneDistance; }
		public void setNearPlaneDistance(float distance) { this.nearPlaneDistance = distance; }
		public float getFarPlaneDistance() { return farPlaneDistance; }
		public void setFarPlaneDistance(float distance) { this.farPlaneDistance = distance; }
	}
}
