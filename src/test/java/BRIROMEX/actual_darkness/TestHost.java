/*
 * Boots the game host once per JUnit launcher session and gives tests two helpers. startGame
 * resets the five mod settings to the values the tests treat as defaults and then starts a
 * singleplayer game; logOf captures the mod logger's formatted messages while an action runs.
 */
package BRIROMEX.actual_darkness;

import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.loading.FMLLoader;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the stand-in host before any test class loads, so that the mixin applies as in the game. */
public class TestHost implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            FMLLoader.load();
        } catch (Exception e) {
            // Checked loader failures are rethrown unchecked, since this listener method declares
            // no checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** A new singleplayer game, with the settings at the mod's defaults. */
    public static MinecraftServer startGame() {
        // Other tests assert these values as defaults, e.g. the join sync expects 90, 100, 50, 125
        // and 75 in this order, so changing one means changing those tests.
        ActualDarknessSettings.setDarknessLevel(90);
        ActualDarknessSettings.setLanternMultiplier(100);
        ActualDarknessSettings.setTorchMultiplier(50);
        ActualDarknessSettings.setCampfireMultiplier(125);
        ActualDarknessSettings.setLavaMultiplier(75);
        return Main.startGame();
    }

    /** The mod's log lines written while the action runs. */
    public static List<String> logOf(Runnable action) {
        List<String> lines = new ArrayList<>();
        // Lines collect into a list local to this call, so each call returns only its own lines;
        // the true argument makes log4j ignore exceptions thrown inside append.
        var appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            public void append(LogEvent event) {
                lines.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        // The cast requires the mod's logger to be a log4j core Logger, or it throws
        // ClassCastException.
        Logger logger = (Logger) ActualDarknessMod.LOGGER;
        logger.addAppender(appender);
        logger.setLevel(org.apache.logging.log4j.Level.INFO);
        try {
            action.run();
        } finally {
            // Removed in finally so that a throwing action does not leave the appender capturing
            // later tests' lines; the INFO level stays set.
            logger.removeAppender(appender);
        }
        return lines;
    }
}
