// The Fabric loader's part of the stand-in host: a Java agent that applies the mods' mixins with sponge-mixin and MixinExtras.
package net.fabricmc.loader.impl.launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformAgent;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformManager;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public final class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "com/llamalad7/", "org/objectweb/",
        "com/google/", "it/unimi/", "io/netty/", "org/slf4j/", "org/lwjgl/", "org/jetbrains/", "org/jspecify/",
        "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "net/fabricmc/loader/"
    };

    private static volatile String side;

    public static void premain(String argument, Instrumentation instrumentation) {
        if ("client".equals(argument)) {
            side = "CLIENT";
        } else if ("server".equals(argument)) {
            side = "SERVER";
        } else {
            throw new IllegalArgumentException("The mixin agent takes the side: -javaagent:<stubs jar>=client or =server, not " + argument);
        }
        MixinBootstrap.init();
        Map<String, String> modIds = FabricEntrypoints.mixinConfigs();
        for (String config : modIds.keySet()) {
            Mixins.addConfiguration(config);
        }
        gotoPhase(MixinEnvironment.Phase.INIT);
        gotoPhase(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinAgent) MixinService.getService())
                .getInternal(IMixinTransformerFactory.class).createTransformer();
        MixinExtrasBootstrap.init();
        for (Config config : Mixins.getConfigs()) {
            if (modIds.containsKey(config.getName())) {
                config.getConfig().decorate(FabricUtil.KEY_MOD_ID, modIds.get(config.getName()));
            }
        }
        ClassLoader app = ClassLoader.getSystemClassLoader();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != app || internalName == null || redefined != null || skipped(internalName)) {
                    return null;
                }
                String name = internalName.replace('/', '.');
                try {
                    byte[] transformed = transformer.transformClassBytes(name, name, bytes);
                    return transformed == bytes ? null : transformed;
                } catch (Throwable t) {
                    System.err.println("[MixinAgent] Mixins failed to apply to " + name + "; stopping the JVM.");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    public static String side() {
        return side;
    }

    private static boolean skipped(String internalName) {
        for (String prefix : SKIPPED) {
            if (internalName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static void gotoPhase(MixinEnvironment.Phase phase) {
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, phase);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot move Mixin to the " + phase + " phase", e);
        }
    }

    @Override
    public String getName() {
        return "MixinAgent";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of(SideAgent.class.getName());
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return ClassLoader.getSystemClassLoader().getResourceAsStream(name);
    }

    @Override
    protected ILogger createLogger(String name) {
        return new Log(name);
    }

    @Override
    @Deprecated
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        String resource = name.replace('.', '/') + ".class";
        try (InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }

    public static final class SideAgent implements IMixinPlatformServiceAgent {
        @Override
        public AcceptResult accept(MixinPlatformManager manager, IContainerHandle handle) {
            return AcceptResult.REJECTED;
        }

        @Override
        public String getSideName() {
            return side;
        }

        @Override
        public String getPhaseProvider() {
            return null;
        }

        @Override
        public void prepare() {
        }

        @Override
        public void initPrimaryContainer() {
        }

        @Override
        public void inject() {
        }

        @Override
        public void init() {
        }

        @Override
        public Collection<IContainerHandle> getMixinContainers() {
            return null;
        }

        @Override
        public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
        }

        @Override
        public void unwire() {
        }
    }

    public static final class Properties implements IGlobalPropertyService {
        private final Map<String, Object> values = new HashMap<>();

        private record Key(String name) implements IPropertyKey {
        }

        @Override
        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <T> T getProperty(IPropertyKey key) {
            return (T) values.get(((Key) key).name());
        }

        @Override
        public synchronized void setProperty(IPropertyKey key, Object value) {
            values.put(((Key) key).name(), value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) values.getOrDefault(((Key) key).name(), defaultValue);
        }

        @Override
        public synchronized String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = values.get(((Key) key).name());
            return value == null ? defaultValue : value.toString();
        }
    }

    private static final class Log extends LoggerAdapterAbstract {
        Log(String id) {
            super(id);
        }

        @Override
        public String getType() {
            return "MixinAgent standard error";
        }

        @Override
        public void catching(Level level, Throwable t) {
            log(level, "Catching " + t, t);
        }

        @Override
        public void log(Level level, String message, Object... params) {
            FormattedMessage formatted = new FormattedMessage(message, params);
            if (formatted.hasThrowable()) {
                log(level, formatted.getMessage(), formatted.getThrowable());
            } else if (level.compareTo(Level.INFO) <= 0) {
                System.err.println("[" + getId() + "/" + level + "] " + formatted.getMessage());
            }
        }

        @Override
        public void log(Level level, String message, Throwable t) {
            if (level.compareTo(Level.INFO) <= 0) {
                System.err.println("[" + getId() + "/" + level + "] " + message);
                t.printStackTrace();
            }
        }

        @Override
        public <T extends Throwable> T throwing(T t) {
            log(Level.WARN, "Throwing " + t, t);
            return t;
        }
    }
}
