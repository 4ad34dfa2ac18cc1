// Stand-in for Fabric API's net.fabricmc.fabric.impl.registry.sync.DynamicRegistriesImpl: plain, only what the mod's accessor reaches.
package net.fabricmc.fabric.impl.registry.sync;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.RegistryDataLoader;

public final class DynamicRegistriesImpl {
    public static final List<RegistryDataLoader.RegistryData<?>> WORLD_REGISTRIES = new ArrayList<>();

    private DynamicRegistriesImpl() {
    }
}
