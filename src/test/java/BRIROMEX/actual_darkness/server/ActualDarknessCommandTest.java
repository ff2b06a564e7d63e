/*
 * Runs /actualdarkness lines as players through the server's commands and reads the last chat
 * message sent back. With no value the command reports the setting; with a value it sets it
 * globally and syncs it; with a player name or selector it sends the value to those players.
 * Values are range-checked, and the second player, Alex, cannot use the command at all.
 */
package BRIROMEX.actual_darkness.server;

import static org.junit.jupiter.api.Assertions.*;

import BRIROMEX.actual_darkness.TestHost;
import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import BRIROMEX.actual_darkness.network.SPCommandSync;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class ActualDarknessCommandTest {
    private final MinecraftServer server = TestHost.startGame();
    /**
     * The game starts with two players: index 0 is the permitted caller and index 1 is Alex.
     */
    private final ServerPlayer dev = server.getPlayerList().getPlayers().get(0);
    private final ServerPlayer alex = server.getPlayerList().getPlayers().get(1);

    private String run(ServerPlayer player, String line) {
        server.getCommands().performPrefixedCommand(new CommandSourceStack(player), line);
        // Only the latest chat message is read, so a command must send its reply last or an older
        // message is returned.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void reportsAndSetsForCallerTargetsAndEveryone() {
        assertEquals("darknessLevel is currently set to: 90%", run(dev, "/actualdarkness darknessLevel"));
        assertEquals("Set global darknessLevel to 40%", run(dev, "/actualdarkness darknessLevel 40"));
        assertEquals(40, ActualDarknessSettings.getDarknessLevel());
        // A global set syncs at once: the caller's latest packet carries the new value.
        assertEquals(new SPCommandSync("darknessLevel", 40), dev.received.get(dev.received.size() - 1));

        dev.received.clear();
        // A targeted set reaches Alex at once, while the caller gets it only on the next server
        // tick's change sync, which shows that the global value changed too.
        assertEquals("Set torchMultiplier to 250% for Alex", run(dev, "/actualdarkness torchMultiplier 250 Alex"));
        assertEquals(new SPCommandSync("torchMultiplier", 250), alex.received.get(alex.received.size() - 1));
        assertTrue(dev.received.isEmpty());
        server.tickServer();
        assertTrue(dev.received.contains(new SPCommandSync("torchMultiplier", 250)));

        // @a matches both players, and the global value changes as well.
        assertEquals("Set lavaMultiplier to 10% for 2 players", run(dev, "/actualdarkness lavaMultiplier 10 @a"));
        assertEquals(10, ActualDarknessSettings.getLavaMultiplier());
    }

    @Test
    void refusesOutOfRangeValuesAndNonOperators() {
        // Bounds come from the integer argument: darkness at most 100, multipliers at least 0.
        assertEquals("Integer must not be more than 100, found 150", run(dev, "/actualdarkness darknessLevel 150"));
        assertEquals("Integer must not be less than 0, found -1", run(dev, "/actualdarkness torchMultiplier -1"));
        assertEquals("No player was found", run(dev, "/actualdarkness torchMultiplier 20 Nobody"));
        // Alex fails the command's requirement, so no root matches and the dispatcher reports an
        // unknown command.
        assertTrue(run(alex, "/actualdarkness darknessLevel 40").startsWith("Unknown command"));
        // None of the refused lines changed a setting.
        assertEquals(90, ActualDarknessSettings.getDarknessLevel());
        assertEquals(50, ActualDarknessSettings.getTorchMultiplier());
    }
}
