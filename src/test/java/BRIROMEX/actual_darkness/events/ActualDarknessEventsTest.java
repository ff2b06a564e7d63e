/*
 * Checks how the five settings travel as SPCommandSync packets. A server tick sends only the
 * values changed since the last send, to every player; a joining player gets all five in a fixed
 * order; the client applies known names on its next tick and logs unknown ones. Each test starts a
 * fresh game, so settings begin at 90, 100, 50, 125 and 75.
 */
package BRIROMEX.actual_darkness.events;

import static org.junit.jupiter.api.Assertions.*;

import BRIROMEX.actual_darkness.TestHost;
import BRIROMEX.actual_darkness.data.ActualDarknessSettings;
import BRIROMEX.actual_darkness.network.SPCommandSync;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ActualDarknessEventsTest {
    private final MinecraftServer server = TestHost.startGame();

    @Test
    void serverTickSendsOnlyTheChangedValueToEveryPlayer() {
        // Clears earlier packets, e.g. those sent on joining, so each list afterwards holds only
        // what this tick sent.
        server.getPlayerList().getPlayers().forEach(player -> player.received.clear());
        ActualDarknessSettings.setLanternMultiplier(120);
        server.tickServer();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            assertEquals(List.of(new SPCommandSync("lanternMultiplier", 120)), player.received);
        }
    }

    @Test
    void joiningPlayerReceivesAllFiveValues() {
        ServerPlayer steve = new ServerPlayer(server, "Steve", 0);
        server.getPlayerList().placeNewPlayer(steve);
        // Darkness, lantern, torch, campfire, lava: the list comparison fails on any other order
        // or on an extra packet.
        assertEquals(List.of(new SPCommandSync("darknessLevel", 90), new SPCommandSync("lanternMultiplier", 100),
                new SPCommandSync("torchMultiplier", 50), new SPCommandSync("campfireMultiplier", 125),
                new SPCommandSync("lavaMultiplier", 75)), steve.received);
    }

    @Test
    void clientAppliesKnownNamesAndLogsUnknownOnes() {
        ServerPlayer dev = server.getPlayerList().getPlayers().get(0);
        PacketDistributor.sendToPlayer(dev, new SPCommandSync("campfireMultiplier", 33));
        // Still 125 after sending: the packet is not applied until the client ticks.
        assertEquals(125, ActualDarknessSettings.getCampfireMultiplier());
        var log = TestHost.logOf(() -> {
            PacketDistributor.sendToPlayer(dev, new SPCommandSync("brightness", 5));
            // One client tick applies both queued packets; the unknown name's line must be the
            // only one logged.
            Minecraft.getInstance().tick();
        });
        assertEquals(33, ActualDarknessSettings.getCampfireMultiplier());
        assertEquals(List.of("Can't set value for: brightness, not a value!"), log);
        // An unknown name must leave the other settings unchanged.
        assertEquals(90, ActualDarknessSettings.getDarknessLevel());
    }
}
