// Stand-in for Minecraft's Player: inventory, cooldowns, stats and the messages it is shown.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final String name;
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final List<ItemStack> inventory = new ArrayList<>();
	public final Map<Stat<?>, Integer> stats = new HashMap<>();
	public final List<Component> messages = new ArrayList<>();
	public boolean spectator;
	public Player(Level level, String name) {
		super(level);
		this.name = name;
	}
	public String getScoreboardName() { return name; }
	public boolean isSpectator() { return spectator; }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
	public void playSound(SoundEvent sound, float volume, float pitch) { level().playSound(this, getX(), getY(), getZ(), sound, SoundSource.PLAYERS, volume, pitch); }
	public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
	@Override
	public void tick() {
		super.tick();
		cooldowns.tick();
		List<ItemStack> held = new ArrayList<>(List.of(getMainHandItem(), getOffhandItem()));
		held.addAll(inventory);
		for (int slot = 0; slot < held.size(); slot++) {
			ItemStack stack = held.get(slot);
			// Here slot 0 is the main hand, 1 the offhand, then the inventory list; Minecraft
			// passes each item's own inventory index.
			if (!stack.isEmpty()) stack.getItem().inventoryTick(stack, level(), this, slot, slot == 0);
		}
	}
}
