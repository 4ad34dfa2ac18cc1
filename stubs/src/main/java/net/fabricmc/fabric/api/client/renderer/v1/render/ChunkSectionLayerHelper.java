// Stand-in for Fabric API's net.fabricmc.fabric.api.client.renderer.v1.render.ChunkSectionLayerHelper: plain, only what the mod uses.
package net.fabricmc.fabric.api.client.renderer.v1.render;

public final class ChunkSectionLayerHelper {
    private ChunkSectionLayerHelper() {
    }
}
