// Stand-in for the Fabric loader's entrypoint handling: reads fabric.mod.json from the class path, runs the mods' entrypoints.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricEntrypoints {
    private static boolean mainDone;
    private static boolean clientDone;

    private FabricEntrypoints() {
    }

    public static synchronized void run(boolean client) {
        String side = MixinAgent.side();
        if (side == null) {
            throw new IllegalStateException("The mixin agent is not attached: start the JVM with -javaagent:<stubs jar>="
                    + (client ? "client" : "server"));
        }
        if (client && !"CLIENT".equals(side)) {
            throw new IllegalStateException("Client entrypoints asked for, but the mixin agent applies the " + side + " side only");
        }
        List<JsonObject> mods = mods();
        if (!mainDone) {
            mainDone = true;
            for (JsonObject mod : mods) {
                for (String name : strings(entrypoints(mod), "main")) {
                    create(name, ModInitializer.class).onInitialize();
                }
            }
        }
        if (client && !clientDone) {
            clientDone = true;
            for (JsonObject mod : mods) {
                for (String name : strings(entrypoints(mod), "client")) {
                    create(name, ClientModInitializer.class).onInitializeClient();
                }
            }
        }
    }

    public static Map<String, String> mixinConfigs() {
        Map<String, String> configs = new LinkedHashMap<>();
        for (JsonObject mod : mods()) {
            for (String config : strings(mod, "mixins")) {
                configs.put(config, mod.get("id").getAsString());
            }
        }
        return configs;
    }

    private static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    private static JsonObject entrypoints(JsonObject mod) {
        return mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
    }

    private static List<String> strings(JsonObject object, String key) {
        List<String> values = new ArrayList<>();
        if (object.has(key)) {
            for (JsonElement element : object.getAsJsonArray(key)) {
                values.add(element.getAsString());
            }
        }
        return values;
    }

    private static <T> T create(String className, Class<T> type) {
        try {
            Class<?> entrypoint = Class.forName(className, true, ClassLoader.getSystemClassLoader());
            return type.cast(entrypoint.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the entrypoint " + className, e);
        }
    }
}
