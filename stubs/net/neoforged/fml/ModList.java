// Stand-in for FML's ModList: the ids of the loaded mods.
package net.neoforged.fml;

import java.util.*;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	public final Set<String> mods = new HashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return mods.contains(modId); }
}
