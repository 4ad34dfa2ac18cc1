// Stand-in for Minecraft's net.minecraft.core.RegistryAccess (with Frozen and ImmutableRegistryAccess): plain, only what the mod uses.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    @Override
    <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey);

    @Override
    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return this.<E>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }

    interface Frozen extends RegistryAccess {
    }

    final class ImmutableRegistryAccess implements Frozen {
        private final Map<ResourceKey<? extends Registry<?>>, Registry<?>> registries = new LinkedHashMap<>();

        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) {
            for (Registry<?> registry : registries) {
                // A second registry with the same key replaces the first here; Minecraft collects
                // the list into an immutable map, which throws on a duplicate key.
                this.registries.put(registry.key(), registry);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
            return Optional.ofNullable((Registry<E>) this.registries.get(registryKey));
        }

        @Override
        public Stream<HolderLookup.RegistryLookup<?>> listRegistries() {
            return this.registries.values().stream().map(registry -> (HolderLookup.RegistryLookup<?>) registry);
        }
    }
}
