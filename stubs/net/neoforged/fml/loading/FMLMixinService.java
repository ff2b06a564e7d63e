// Stand-in for FML's Mixin service: serves classes, bytecode and global properties to Mixin, and applies mixins as classes load.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class FMLMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	/** Every failure to apply a mixin, kept so that it can be seen. */
	public static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);
	private static IConsumer<MixinEnvironment.Phase> phaseConsumer;
	/** Applies the configs to every class loaded from now on. */
	static void apply(List<String> configs) {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		configs.forEach(Mixins::addConfiguration);
		phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = (IMixinTransformer) ((FMLMixinService) MixinService.getService())
				.getInternal(IMixinTransformerFactory.class).createTransformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// Mixin's own classes, and any class loaded while a transform runs, are left alone.
				if (loader == null || redefined != null || TRANSFORMING.get() || name.startsWith("org/objectweb/") || name.startsWith("org/spongepowered/")) return null;
				TRANSFORMING.set(true);
				// A failure is only logged and recorded, and the class loads unchanged; under FML
				// a mixin that fails to apply stops the class from loading.
				try { return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes); } catch (Throwable t) {
					LogManager.getLogger("FML").error("Failed to apply mixins to {}", name, t);
					FAILURES.add(t);
					return null;
				} finally { TRANSFORMING.set(false); }
			}
		});
	}
	@Override
	public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
		super.wire(phase, consumer);
		phaseConsumer = consumer;
	}
	@Override
	public String getName() { return "FML"; }
	@Override
	public boolean isValid() { return true; }
	@Override
	public IClassProvider getClassProvider() { return this; }
	@Override
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override
	public ITransformerProvider getTransformerProvider() { return null; }
	@Override
	public IClassTracker getClassTracker() { return null; }
	@Override
	public IMixinAuditTrail getAuditTrail() { return null; }
	@Override
	public Collection<String> getPlatformAgents() { return List.of(); }
	@Override
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override
	public InputStream getResourceAsStream(String name) { return FMLMixinService.class.getClassLoader().getResourceAsStream(name); }
	@Override
	public URL[] getClassPath() { return new URL[0]; }
	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, false); }
	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, FMLMixinService.class.getClassLoader()); }
	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}
	private record Key(String name) implements IPropertyKey { }
	@Override
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
	@Override
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = PROPERTIES.get(key);
		return value == null ? defaultValue : value.toString();
	}
}
