// The Fabric loader's part of the stand-in host: a Java agent that applies the mods' mixins with sponge-mixin and MixinExtras.
package net.fabricmc.loader.impl.launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public final class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    static final ClassLoader APP = ClassLoader.getSystemClassLoader();
    static final Pattern SKIPPED = Pattern.compile("(javax?|jdk|sun|com/sun|com/llamalad7|com/google|it/unimi|io/netty|net/fabricmc/loader"
            + "|org/(spongepowered|objectweb|slf4j|lwjgl|jetbrains|jspecify|junit|opentest4j|apiguardian|apache/maven))/");
    static String side;

    public static void premain(String side, Instrumentation instrumentation) throws Exception {
        MixinAgent.side = side.toUpperCase(Locale.ROOT);
        MixinBootstrap.init();
        FabricEntrypoints.strings("mixins").forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinAgent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != APP || name == null || redefined != null || SKIPPED.matcher(name).lookingAt()) return null;
                try {
                    byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    new Error("Mixins failed on " + name, t).printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    public String getName() { return "MixinAgent"; }

    public boolean isValid() { return true; }

    public IClassProvider getClassProvider() { return this; }

    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public Collection<String> getPlatformAgents() { return List.of(SideAgent.class.getName()); }

    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) { return APP.getResourceAsStream(name); }

    protected ILogger createLogger(String name) { return new Log(name); }

    public URL[] getClassPath() { return new URL[0]; }

    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, APP); }

    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        InputStream in = APP.getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        try (in) { new ClassReader(in).accept(node, flags); }
        return node;
    }

    public static final class SideAgent implements IMixinPlatformServiceAgent {
        public AcceptResult accept(MixinPlatformManager m, IContainerHandle h) { return AcceptResult.REJECTED; }

        public String getSideName() { return side; }

        public String getPhaseProvider() { return null; }

        public void prepare() {}

        public void initPrimaryContainer() {}

        public void inject() {}

        public void init() {}

        public Collection<IContainerHandle> getMixinContainers() { return null; }

        public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> next) {}

        public void unwire() {}
    }

    @SuppressWarnings("unchecked")
    public static final class Properties implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> values = Collections.synchronizedMap(new HashMap<>());

        private record Key(String name) implements IPropertyKey {}

        public IPropertyKey resolveKey(String name) { return new Key(name); }

        public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }

        public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }

        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }

        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = values.get(key);
            return value == null ? defaultValue : value.toString();
        }
    }

    static final class Log extends LoggerAdapterAbstract {
        Log(String id) { super(id); }

        public String getType() { return "stderr"; }

        public void catching(Level level, Throwable t) { log(level, "Catching", t); }

        public void log(Level level, String message, Object... params) {
            FormattedMessage m = new FormattedMessage(message, params);
            log(level, m.getMessage(), m.getThrowable());
        }

        public void log(Level level, String message, Throwable t) {
            // Mixin's DEBUG and TRACE messages are dropped and the rest go straight to standard
            // error; the Fabric loader passes Mixin's log to its own logger instead.
            if (level.compareTo(Level.INFO) > 0) return;
            System.err.println("[" + getId() + "/" + level + "] " + message);
            if (t != null) t.printStackTrace();
        }

        public <T extends Throwable> T throwing(T t) {
            log(Level.WARN, "Throwing", t);
            return t;
        }
    }
}
