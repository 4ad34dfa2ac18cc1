/*
 * Entity render layer that draws extra item models attached to named parts of the parent model.
 * Each submit reads a map from part name to model identifiers off the render state. It rebuilds
 * one cached ItemStackRenderState per part name from those models. renderItem then places that
 * state at the matching part's pivot and rotation before submitting it.
 */
package ember.qualitycommands.featurerenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import ember.qualitycommands.util.EntityRenderStateModifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ExtraModelFeatureRenderer<S extends EntityRenderState, M extends EntityModel<S>> extends RenderLayer<S, M> {
    public ExtraModelFeatureRenderer(RenderLayerParent<S, M> featureRendererContext) {
        super(featureRendererContext);
    }

    /**
     * Cached per part name and reused across frames and for every entity this layer draws.
     */
    public final HashMap<String, ItemStackRenderState> itemStates = new HashMap<>();

    @Override
    public void submit(PoseStack matrixStack, final SubmitNodeCollector orderedRenderCommandQueue, int light, S armedEntityRenderState, float yRot, float xRot) {

        Map<String, List<String>> targets = ((EntityRenderStateModifier)armedEntityRenderState).getTargets();
        for(String key : targets.keySet()) {
            if(!itemStates.containsKey(key)) {
                itemStates.put(key, new ItemStackRenderState());
            }
            // Cleared first so that layers appended on earlier frames do not pile up with this
            // frame's layers.
            itemStates.get(key).clear();

            for(String model : targets.get(key)) {
                // A plain stack whose ITEM_MODEL is overridden, so the resolver appends that
                // model's layers whatever the base item is. Several identifiers under one key
                // stack their layers in the same state.
                ItemStack stack = Items.DIRT.getDefaultInstance();
                stack.set(DataComponents.ITEM_MODEL, Identifier.parse(model));
                Minecraft.getInstance().getItemModelResolver().appendItemLayers(itemStates.get(key), stack, ItemDisplayContext.GROUND, null, null, 0);
            }

            renderItem(armedEntityRenderState, itemStates.get(key), key, matrixStack, orderedRenderCommandQueue, light);
        }
    }

    protected void renderItem(final S entityState, final ItemStackRenderState itemRenderState, final String key, PoseStack matrices, final SubmitNodeCollector orderedRenderCommandQueue, final int light) {
        if (!itemRenderState.isEmpty()) {
            // A state with no layers, or a key that names no child of the model root, draws
            // nothing.
            if (!this.getParentModel().root().hasChild(key)) return;
            ModelPart part = this.getParentModel().root().getChild(key);
            matrices.pushPose();
            // Part offsets are in model pixels, sixteen to a block, so an x of 8 becomes a
            // translation of 0.5.
            matrices.translate(part.x / 16f, part.y / 16f, part.z / 16f);
            // Part rotations are stored in radians and are applied Z, then Y, then X. A zRot of
            // π/2 becomes 90 degrees.
            matrices.mulPose(Axis.ZP.rotationDegrees(part.zRot * (180/(float)Math.PI)));
            matrices.mulPose(Axis.YP.rotationDegrees(part.yRot * (180/(float)Math.PI)));
            matrices.mulPose(Axis.XP.rotationDegrees(part.xRot * (180/(float)Math.PI)));

            itemRenderState.submit(matrices, orderedRenderCommandQueue, light, OverlayTexture.NO_OVERLAY, entityState.outlineColor);
            matrices.popPose();
        }
    }
}
