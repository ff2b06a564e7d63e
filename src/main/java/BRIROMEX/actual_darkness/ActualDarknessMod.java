/*
 * Sets up the mod. The constructor registers sounds and items on the mod bus. It also adds a
 * payload listener on the mod bus and a command listener on the game-wide bus. The JEI compat
 * plugin is loaded only when JEI is present. The payload step registers one server-to-client
 * payload, and its handler passes the context to the payload itself.
 */
package BRIROMEX.actual_darkness;

import BRIROMEX.actual_darkness.compat.ICompatPlugin;
import BRIROMEX.actual_darkness.compat.jei.ActualDarknessJEIPlugin;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessItems;
import BRIROMEX.actual_darkness.gameassets.ActualDarknessSounds;
import BRIROMEX.actual_darkness.network.SPCommandSync;
import BRIROMEX.actual_darkness.server.ActualDarknessCommand;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("actual_darkness")
public class ActualDarknessMod {

    public static final String MOD_ID = "actual_darkness";
    public static final String MOD_NAME = "Actual Darkness";
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);
    public ActualDarknessMod(final IEventBus modBus) {
        ActualDarknessSounds.register(modBus);
        ActualDarknessItems.register(modBus);

        // Payload registration is a mod-bus event, while command registration fires on the
        // game-wide bus, so each listener goes on its own bus.
        modBus.addListener(ActualDarknessMod::registerPayloads);
        NeoForge.EVENT_BUS.addListener(ActualDarknessMod::registerCommands);
        
        // With JEI absent the plugin is never constructed, and loadPlugin logs any failure instead
        // of throwing.
        if (ModList.get().isLoaded("jei")) {
            ICompatPlugin.loadPlugin(ActualDarknessJEIPlugin.class);
        }
        
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Client and server must register the same protocol string for these payloads to connect,
        // so changing it cuts off peers still on the old value.
        String protocol = "1";
        final PayloadRegistrar registrar = event.registrar(protocol);
        // playToClient means the payload only travels from server to client, encoded and decoded
        // by CODEC.
        registrar.playToClient(SPCommandSync.TYPE, SPCommandSync.CODEC, (payload, context) -> payload.handle(context));
    }

    private static void registerCommands(RegisterCommandsEvent event) {
        ActualDarknessCommand.register(event.getDispatcher());
    }


}
