// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: plain, only what the mod and the host use.
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.Identifier;

public interface ResourceManager {
    Optional<Resource> getResource(Identifier id);

    Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter);

    Map<Identifier, List<Resource>> listResourceStacks(String path, Predicate<Identifier> filter);
}
