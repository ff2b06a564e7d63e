// Stand-in for Minecraft's CompoundTag: named values, where a missing number or flag reads as 0 or false.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}
	public boolean contains(String key) { return values.containsKey(key); }
	public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public void putInt(String key, int value) { values.put(key, value); }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
}
