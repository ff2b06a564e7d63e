/*
 * Creates a compat plugin through its no-argument constructor, even a non-public one, then calls
 * onLoad. Any exception from lookup, construction or onLoad is logged rather than thrown.
 */
package BRIROMEX.actual_darkness.compat;

import BRIROMEX.actual_darkness.ActualDarknessMod;

public interface ICompatPlugin {

	static void loadPlugin(Class<? extends ICompatPlugin> pluginCls) {
		try {
			var ctor = pluginCls.getDeclaredConstructor();
			ctor.setAccessible(true);

			var instance = ctor.newInstance();
			instance.onLoad();
			ActualDarknessMod.LOGGER.info("Loaded plugin {}", pluginCls.getSimpleName());
		} catch (Exception e) {
			ActualDarknessMod.LOGGER.error("Failed to load plugin {}, {}",
					pluginCls.getSimpleName(),
					e);
		}
	}

	default void onLoad() {
	}
}
