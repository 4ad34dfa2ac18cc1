// Stand-in for Minecraft's net.minecraft.resources.RegistryDataLoader: plain, only what the mod uses.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.Lifecycle;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class RegistryDataLoader {
    private RegistryDataLoader() {
    }

    /**
     * The context lookups are ignored in this stub, so elements are parsed without access to other
     * registries, unlike Minecraft's loader, which builds registry ops from them.
     */
    public static CompletableFuture<RegistryAccess.Frozen> load(ResourceManager resourceManager, List<HolderLookup.RegistryLookup<?>> context, List<RegistryData<?>> registries, Executor executor) {
        return CompletableFuture.supplyAsync(() -> loadNow(resourceManager, registries), executor);
    }

    private static RegistryAccess.Frozen loadNow(ResourceManager resourceManager, List<RegistryData<?>> registries) {
        Map<ResourceKey<?>, Exception> errors = new LinkedHashMap<>();
        List<MappedRegistry<?>> loaded = new ArrayList<>();
        for (RegistryData<?> data : registries) {
            loaded.add(loadRegistry(resourceManager, data, errors));
        }
        for (int i = 0; i < loaded.size(); i++) {
            MappedRegistry<?> registry = loaded.get(i);
            if (registries.get(i).requiredNonEmpty() && registry.isEmpty()) {
                errors.put(registry.key(), new IllegalStateException("Registry must be non-empty: " + registry.key().identifier()));
            }
            registry.freeze();
        }
        if (!errors.isEmpty()) {
            StringBuilder message = new StringBuilder("Failed to load registries due to errors:");
            errors.forEach((key, error) -> message.append("\n> ").append(key.registry()).append(" / ").append(key.identifier()).append(": ").append(error.getMessage()));
            throw new IllegalStateException(message.toString());
        }
        return new RegistryAccess.ImmutableRegistryAccess(loaded);
    }

    private static <T> MappedRegistry<T> loadRegistry(ResourceManager resourceManager, RegistryData<T> data, Map<ResourceKey<?>, Exception> errors) {
        MappedRegistry<T> registry = new MappedRegistry<>(data.key(), Lifecycle.stable());
        FileToIdConverter converter = FileToIdConverter.registry(data.key());
        for (Map.Entry<Identifier, Resource> entry : converter.listMatchingResources(resourceManager).entrySet()) {
            ResourceKey<T> key = ResourceKey.create(data.key(), converter.fileToId(entry.getKey()));
            try (Reader reader = entry.getValue().openAsReader()) {
                JsonElement json = JsonParser.parseReader(reader);
                T value = data.elementCodec().parse(JsonOps.INSTANCE, json).getOrThrow(IllegalStateException::new);
                // Each element is registered with the built-in registration info, where
                // Minecraft's loader derives it from the pack the file came from.
                registry.register(key, value, RegistrationInfo.BUILT_IN);
            } catch (Exception e) {
                errors.put(key, new IllegalStateException("Failed to parse " + entry.getKey() + " from pack " + entry.getValue().sourcePackId() + ": " + e.getMessage(), e));
            }
        }
        return registry;
    }

    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec, boolean requiredNonEmpty) {
    }
}
