// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemStackRenderState: plain, only what the mod uses.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;

import org.jspecify.annotations.Nullable;

public class ItemStackRenderState {
    public @Nullable ItemDisplayContext displayContext;
    private final List<LayerRenderState> layers = new ArrayList<>();

    public void clear() {
        this.displayContext = null;
        this.layers.clear();
    }

    public LayerRenderState newLayer() {
        LayerRenderState layer = new LayerRenderState();
        this.layers.add(layer);
        return layer;
    }

    public List<LayerRenderState> layers() {
        return this.layers;
    }

    public boolean isEmpty() {
        return this.layers.isEmpty();
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, int outlineColor) {
        for (LayerRenderState layer : this.layers) {
            submitNodeCollector.submitItem(poseStack, this.displayContext, lightCoords, overlayCoords, outlineColor, layer.itemModel);
        }
    }

    public static class LayerRenderState {
        public Identifier itemModel;
    }
}
