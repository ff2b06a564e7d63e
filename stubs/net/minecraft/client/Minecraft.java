// Stand-in for Minecraft's client: its level, player, settings, HUD, renderer and main-thread tasks.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Level level;
	public Player player;
	public Screen screen;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Gui gui = new Gui();
	public final GameRenderer gameRenderer = new GameRenderer();
	private final SoundManager soundManager = new SoundManager();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }
	/**
	 * Queues the task until the next tick even when called on the client thread, where Minecraft
	 * runs it at once unless another task is running.
	 */
	public void execute(Runnable task) { tasks.add(task); }
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		if (level == null) return;
		level.tick();
		player.tick();
		gameRenderer.lightTexture().tick();
	}
	/** Posts the key press; the hands swap only if no handler cancelled it. */
	public InputEvent.InteractionKeyMappingTriggered pressKey(KeyMapping key) {
		var event = NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(key));
		if (!event.isCanceled() && key == options.keySwapOffhand) {
			var main = player.getMainHandItem();
			player.setItemInHand(InteractionHand.MAIN_HAND, player.getOffhandItem());
			player.setItemInHand(InteractionHand.OFF_HAND, main);
		}
		return event;
	}
}
