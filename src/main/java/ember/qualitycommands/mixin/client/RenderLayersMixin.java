/*
 * Targets Fabric's ChunkSectionLayerHelper but adds no members or injections to it.
 */
package ember.qualitycommands.mixin.client;

import net.fabricmc.fabric.api.client.renderer.v1.render.ChunkSectionLayerHelper;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ChunkSectionLayerHelper.class)
public class RenderLayersMixin {
}
