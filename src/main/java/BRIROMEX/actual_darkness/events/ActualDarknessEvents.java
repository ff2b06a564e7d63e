/*
 * Server-side event handlers that keep each client's copy of the darkness settings in step with
 * the server. After every server tick, each setting is compared with the last value broadcast;
 * when they differ, the new value is remembered and sent to all players. The last-sent fields
 * start at -1, so the first tick sends all five values unless a setting is itself -1. On login the
 * joining player is sent the values directly, and the camera item is added to the tools creative
 * tab.
 */
package BRIROMEX.actual_darkness.events;

import BRIROMEX.actual_darkness.ActualDarknessMod;
import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "actual_darkness")
public class ActualDarknessEvents {

    /**
     * Last value broadcast for each setting, shared by the tick handler, the join handler and the
     * public setters at the end of the class.
     */
    private static int lastDarknessLevel = -1;
    private static int lastLanternMultiplier = -1;
    private static int lastTorchMultiplier = -1;
    private static int lastCampfireMultiplier = -1;
    private static int lastLavaMultiplier = -1;

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only a ServerPlayer can be the target of the packets sent in saveAndLoad.
        if (event.getEntity() instanceof ServerPlayer player) {
            saveAndLoad(player);
        }
    }

    @SubscribeEvent
    public static void buildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ActualDarknessItems.NIGHT_VISION_CAMERA.get());
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Each block below repeats the same compare, remember and broadcast steps for one setting,
        // and the field is updated before sending, so each change goes out once. Example: if
        // darkness goes from 90 to 60, the next tick sends 60 and later ticks send nothing until
        // it changes again.
        if (event.getServer() == null) return;

        int currentDarkness = ActualDarknessSettings.getDarknessLevel();
        if (currentDarkness != lastDarknessLevel) {
            lastDarknessLevel = currentDarkness;
            ActualDarknessSettings.changeValueForAllPlayers(event.getServer(), "darknessLevel", currentDarkness);
        }

        int currentLantern = ActualDarknessSettings.getLanternMultiplier();
        if (currentLantern != lastLanternMultiplier) {
            lastLanternMultiplier = currentLantern;
            ActualDarknessSettings.changeValueForAllPlayers(event.getServer(),"lanternMultiplier", currentLantern);
        }

        int currentTorch = ActualDarknessSettings.getTorchMultiplier();
        if (currentTorch != lastTorchMultiplier) {
            lastTorchMultiplier = currentTorch;
            ActualDarknessSettings.changeValueForAllPlayers(event.getServer(),"torchMultiplier", currentTorch);
        }

        int currentCampfire = ActualDarknessSettings.getCampfireMultiplier();
        if (currentCampfire != lastCampfireMultiplier) {
            lastCampfireMultiplier = currentCampfire;
            ActualDarknessSettings.changeValueForAllPlayers(event.getServer(),"campfireMultiplier", currentCampfire);
        }

        int currentLava = ActualDarknessSettings.getLavaMultiplier();
        if (currentLava != lastLavaMultiplier) {
            lastLavaMultiplier = currentLava;
            ActualDarknessSettings.changeValueForAllPlayers(event.getServer(),"lavaMultiplier", currentLava);
        }
    }

    /**
     * Copies the last broadcast values back into the settings before sending, so the joining
     * player receives what every other player was last sent; a setting changed since the last tick
     * is replaced by its last broadcast value. If no tick has run yet, each last value is still
     * -1, and -1 is what gets stored and sent.
     */
    private static void saveAndLoad(ServerPlayer player) {
        //sync values on single join
        ActualDarknessSettings.setDarknessLevel(lastDarknessLevel);
        ActualDarknessSettings.setTorchMultiplier(lastTorchMultiplier);
        ActualDarknessSettings.setCampfireMultiplier(lastCampfireMultiplier);
        ActualDarknessSettings.setLanternMultiplier(lastLanternMultiplier);
        ActualDarknessSettings.setLavaMultiplier(lastLavaMultiplier);

        ActualDarknessSettings.changeValueToSelf(player, "darknessLevel", ActualDarknessSettings::getDarknessLevel);
        ActualDarknessSettings.changeValueToSelf(player, "lanternMultiplier", ActualDarknessSettings::getLanternMultiplier);
        ActualDarknessSettings.changeValueToSelf(player, "torchMultiplier", ActualDarknessSettings::getTorchMultiplier);
        ActualDarknessSettings.changeValueToSelf(player, "campfireMultiplier", ActualDarknessSettings::getCampfireMultiplier);
        ActualDarknessSettings.changeValueToSelf(player, "lavaMultiplier", ActualDarknessSettings::getLavaMultiplier);

        // The debug summary is logged only outside production runs.
        if (!FMLLoader.isProduction()) {
            ActualDarknessMod.LOGGER.debug("Saved values for True Darkness (Player: {}): DarknessLevel={}, Torch={}, Campfire={}, Lantern={}, Lava={}",
                player.getScoreboardName(),
                ActualDarknessSettings.getDarknessLevel(),
                ActualDarknessSettings.getTorchMultiplier(),
                ActualDarknessSettings.getCampfireMultiplier(),
                ActualDarknessSettings.getLanternMultiplier(),
                ActualDarknessSettings.getLavaMultiplier());
        }
    }

    /**
     * Setting a last value changes what the next tick compares against; a value different from the
     * current setting makes that tick broadcast the setting again.
     */
    public static void setLastCampfireMultiplier(int val) { lastCampfireMultiplier = val; }
    public static void setLastTorchMultiplier(int val) { lastTorchMultiplier = val; }
    public static void setLastLanternMultiplier(int val) { lastLanternMultiplier = val; }
    public static void setLastDarknessLevel(int val) { lastDarknessLevel = val; }
    public static void setLastLavaMultiplier(int val) { lastLavaMultiplier = val; }
}
