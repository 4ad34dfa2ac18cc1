// Stand-in for Minecraft's net.minecraft.client.renderer.SubmitNodeCollector: plain, only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;

import org.jspecify.annotations.Nullable;

/**
 * Minecraft's SubmitNodeCollector is an interface whose submits are stored and drawn later; this
 * class only appends each one to a public list.
 */
public class SubmitNodeCollector {
    public final List<Submit> submitted = new ArrayList<>();

    public <S> void submitModel(Model<? super S> model, S renderState, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int tintedColor, @Nullable TextureAtlasSprite sprite, int outlineColor, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) {
        this.submitted.add(new ModelSubmit(model, renderState, poseStack.last().pose().clone(), renderType, lightCoords, overlayCoords, tintedColor, sprite, outlineColor, crumblingOverlay));
    }

    public void submitModelPart(ModelPart modelPart, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, @Nullable TextureAtlasSprite sprite) {
        this.submitted.add(new ModelPartSubmit(modelPart, poseStack.last().pose().clone(), renderType, lightCoords, overlayCoords, sprite));
    }

    public void submitItem(PoseStack poseStack, ItemDisplayContext displayContext, int lightCoords, int overlayCoords, int outlineColor, Identifier itemModel) {
        this.submitted.add(new ItemSubmit(poseStack.last().pose().clone(), displayContext, lightCoords, overlayCoords, outlineColor, itemModel));
    }

    public interface Submit {
    }

    public record ModelSubmit(Model<?> model, Object renderState, float[] pose, RenderType renderType, int lightCoords, int overlayCoords, int tintedColor, @Nullable TextureAtlasSprite sprite, int outlineColor, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) implements Submit {
    }

    public record ModelPartSubmit(ModelPart modelPart, float[] pose, RenderType renderType, int lightCoords, int overlayCoords, @Nullable TextureAtlasSprite sprite) implements Submit {
    }

    public record ItemSubmit(float[] pose, ItemDisplayContext displayContext, int lightCoords, int overlayCoords, int outlineColor, Identifier itemModel) implements Submit {
    }
}
