// Stand-in for the Fabric loader's entrypoint handling: reads fabric.mod.json from the class path, runs the mods' entrypoints.
package net.fabricmc.loader.impl.launch;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.*;

public final class FabricEntrypoints {
    private static boolean done;

    public static synchronized void run(boolean client) {
        if (done) return;
        done = true;
        try {
            for (String name : strings("main")) ((ModInitializer) create(name)).onInitialize();
            if (client) for (String name : strings("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> strings(String key) throws IOException {
        List<String> out = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                JsonObject in = key.equals("mixins") ? mod : mod.getAsJsonObject("entrypoints");
                // Only plain class-name strings work here, built by their no-arg constructor;
                // Fabric's default adapter also takes Class::member references and object entries.
                if (in != null && in.has(key)) in.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
            }
        }
        return out;
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }
}
