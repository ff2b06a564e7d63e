/*
 * Stores five integer settings in static fields and moves them between server and clients as
 * name/value packets. The send methods wrap one name and value in an SPCommandSync and push it to
 * a single player or to every player in a collection. The receive path hands the packet's name and
 * value to updateData, which maps the name to a setter. The same string names are used on both
 * ends, so a name added to the senders needs a matching case in updateData.
 */
package BRIROMEX.actual_darkness.data;

import BRIROMEX.actual_darkness.ActualDarknessMod;
import BRIROMEX.actual_darkness.network.SPCommandSync;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class ActualDarknessSettings {

    /**
     * Defaults are percentages: LightTextureMixin divides each by 100, so darkness 90 becomes 0.9
     * and a torch multiplier of 50 becomes a strength of 0.5.
     */
    private static int darknessLevel = 90;
    private static int lanternMultiplier = 100;
    private static int torchMultiplier = 50;
    private static int campfireMultiplier = 125;
    private static int lavaMultiplier = 75;


    //send packet
    public static void changeValueForAllPlayers(MinecraftServer server, String commandName, int value) {
        // With no server nothing is sent; otherwise every player on the server's current list
        // receives the value.
        if (server != null) {
            changeValueForAllPlayers(server.getPlayerList().getPlayers(), commandName, value);
        }
    }

    public static void changeValueToSelf(ServerPlayer serverPlayer, String commandName, int value) {
            SPCommandSync packet = new SPCommandSync(commandName, value);
            PacketDistributor.sendToPlayer(serverPlayer, packet);
    }

    /**
     * The supplier is read once, when this is called, so the player gets whatever the getter
     * returns at that moment.
     */
    public static void changeValueToSelf(ServerPlayer serverPlayer, String commandName, Supplier<Integer> value) {
        changeValueToSelf(serverPlayer, commandName, value.get());
    }

    /**
     * One packet instance is built and sent to each player in turn; an empty collection sends
     * nothing.
     */
    public static void changeValueForAllPlayers(Collection<ServerPlayer> players, String commandName, int value) {
        SPCommandSync packet = new SPCommandSync(commandName, value);
        for (ServerPlayer player : players) {
            PacketDistributor.sendToPlayer(player, packet);
        }
    }

    //receive packet
    public static void updateFromPacket(SPCommandSync packet) {
        // Call the original logic with the data from the record
        updateData(packet.commandName(), packet.value());
    }

    /**
     * Names are matched exactly and case-sensitively, and values are stored as given with no range
     * check; a name with no case only logs an error and changes nothing.
     */
    public static void updateData(String valueName, int value) {
        switch (valueName) {
            case "darknessLevel" -> setDarknessLevel(value);
            case "lanternMultiplier" -> setLanternMultiplier(value);
            case "torchMultiplier" -> setTorchMultiplier(value);
            case "campfireMultiplier" -> setCampfireMultiplier(value);
            case "lavaMultiplier" -> setLavaMultiplier(value);
            default ->
                    ActualDarknessMod.LOGGER.error("Can't set value for: {}, not a value!", valueName);
        }
    }

    public static int getDarknessLevel() {
        return darknessLevel;
    }

    public static int getCampfireMultiplier() {
        return campfireMultiplier;
    }

    public static int getLanternMultiplier() {
        return lanternMultiplier;
    }

    public static int getLavaMultiplier() {
        return lavaMultiplier;
    }

    public static int getTorchMultiplier() {
        return torchMultiplier;
    }

    public static void setCampfireMultiplier(int campfireMultiplier) {
        ActualDarknessSettings.campfireMultiplier = campfireMultiplier;
    }

    public static void setDarknessLevel(int darknessLevel) {
        ActualDarknessSettings.darknessLevel = darknessLevel;
    }

    public static void setLanternMultiplier(int lanternMultiplier) {
        ActualDarknessSettings.lanternMultiplier = lanternMultiplier;
    }

    public static void setLavaMultiplier(int lavaMultiplier) {
        ActualDarknessSettings.lavaMultiplier = lavaMultiplier;
    }

    public static void setTorchMultiplier(int torchMultiplier) {
        ActualDarknessSettings.torchMultiplier = torchMultiplier;
    }

}
