// Stand-in for Minecraft's net.minecraft.server.packs.resources.CloseableResourceManager: plain, only what the mod uses.
package net.minecraft.server.packs.resources;

public interface CloseableResourceManager extends ResourceManager, AutoCloseable {
    @Override
    void close();
}
