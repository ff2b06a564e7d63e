// Stand-in for FML's loader, on the client: finds the mods by their META-INF/neoforge.mods.toml, applies their mixins, constructs them and posts the loading events.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.apache.logging.log4j.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

public class FMLLoader {
	private static final Logger LOGGER = LogManager.getLogger("FML");
	private static final Pattern ENTRY = Pattern.compile("^\\s*(modId|config)\\s*=\\s*\"([^\"]+)\"");
	private static final List<String> SCANNED = Stream.of(Mod.class, EventBusSubscriber.class, JeiPlugin.class).map(Type::getDescriptor).toList();
	private static boolean production;
	private static boolean loaded;
	public static Dist getDist() { return Dist.CLIENT; }
	public static boolean isProduction() { return production; }
	public static synchronized void load() throws Exception {
		if (loaded) return;
		loaded = true;
		List<Path> roots = new ArrayList<>();
		List<String> configs = new ArrayList<>();
		for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			try (InputStream in = url.openStream()) {
				String table = "";
				// Lines are matched one by one, not parsed as TOML: only a double-quoted modId or
				// config value at the start of a line counts, under whichever '[' line came last.
				for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
					if (line.startsWith("[")) table = line.trim();
					Matcher m = ENTRY.matcher(line);
					if (!m.find()) continue;
					if (table.equals("[[mods]]") && m.group(1).equals("modId")) ModList.get().mods.add(m.group(2));
					if (table.equals("[[mixins]]") && m.group(1).equals("config")) configs.add(m.group(2));
				}
			}
			production = url.getProtocol().equals("jar");
			roots.add(production ? FileSystems.newFileSystem(Path.of(url.getPath().substring(5, url.getPath().indexOf('!')))).getPath("/")
					: Path.of(url.toURI()).getParent().getParent());
		}
		FMLMixinService.apply(configs);
		ModList.get().mods.add("jei");
		Map<String, List<Class<?>>> annotated = new HashMap<>();
		for (Path root : roots) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					ClassNode node = new ClassNode();
					new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
					if (node.visibleAnnotations == null) continue;
					for (AnnotationNode annotation : node.visibleAnnotations) if (SCANNED.contains(annotation.desc))
						annotated.computeIfAbsent(annotation.desc, desc -> new ArrayList<>()).add(Class.forName(node.name.replace('/', '.')));
				}
			}
		}
		Map<String, IEventBus> modBuses = new HashMap<>();
		for (Class<?> modClass : annotated.getOrDefault(Type.getDescriptor(Mod.class), List.of())) {
			String modId = modClass.getAnnotation(Mod.class).value();
			LOGGER.info("Loading mod {}", modId);
			IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			modBuses.put(modId, modBus);
			// Only a constructor taking exactly an IEventBus is used; FML also accepts
			// constructors taking the mod container or the Dist.
			modClass.getConstructor(IEventBus.class).newInstance(modBus);
		}
		for (Class<?> subscriber : annotated.getOrDefault(Type.getDescriptor(EventBusSubscriber.class), List.of())) {
			EventBusSubscriber info = subscriber.getAnnotation(EventBusSubscriber.class);
			if (Arrays.asList(info.value()).contains(getDist())) subscribe(subscriber, modBuses.get(info.modid()));
		}
		// Each bus gets every registry's event before the next bus gets any; NeoForge posts one
		// registry at a time across all mods' buses.
		for (IEventBus modBus : modBuses.values()) { for (Registry<?> registry : BuiltInRegistries.REGISTRIES) modBus.post(new RegisterEvent(registry)); }
		for (IEventBus modBus : modBuses.values()) {
			modBus.post(new RegisterPayloadHandlersEvent());
			CreativeModeTabs.TABS.forEach((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, tab)));
			modBus.post(new RegisterGuiLayersEvent(Minecraft.getInstance().gui.layers));
		}
		PluginLoader.load(annotated.getOrDefault(Type.getDescriptor(JeiPlugin.class), List.of()));
	}
	/** Each static @SubscribeEvent method goes on the bus its event type belongs to. */
	@SuppressWarnings("unchecked")
	private static void subscribe(Class<?> subscriber, IEventBus modBus) {
		for (Method method : subscriber.getDeclaredMethods()) {
			SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
			// Non-static handlers are skipped silently; NeoForge's register of a class throws for
			// them.
			if (info == null || !Modifier.isStatic(method.getModifiers())) continue;
			Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
			IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
			bus.addListener(info.priority(), info.receiveCanceled(), type, event -> {
				try { method.invoke(null, event); } catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) { throw new RuntimeException(e); }
			});
		}
	}
}
