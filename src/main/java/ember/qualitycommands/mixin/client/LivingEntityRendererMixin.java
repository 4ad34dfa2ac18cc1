/*
 * Reads per-entity custom NBT into the render state and draws extra texture passes over each
 * living entity's model. The constructor hook adds an ExtraModelFeatureRenderer layer to every
 * LivingEntityRenderer. extractRenderState copies the overlay, emissive overlay and target lists
 * from the entity's custom data into the state through EntityRenderStateModifier, so submit reads
 * only the state and never the entity. submit then, before the pose is popped, queues the model
 * again once per listed texture.
 */
package ember.qualitycommands.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import ember.qualitycommands.featurerenderer.ExtraModelFeatureRenderer;
import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.EntityRenderStateModifier;
import ember.qualitycommands.util.NbtComponentAccessor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<S>>{

	@Shadow
	protected M model;

	@Inject(method = "<init>", at = @At("TAIL"))
	public void addCustomRenderLayer(EntityRendererProvider.Context context, M model, float shadow, CallbackInfo info) {
		// The double cast through Object is needed because the mixin class is not statically a
		// LivingEntityRenderer; at runtime this is the renderer being built.
		addLayer(new ExtraModelFeatureRenderer<>((LivingEntityRenderer) (Object) this));
	}

	// "targets" maps model parts to item model ids; all lists are comma-separated like "post_processes".
	@Inject(method = "extractRenderState", at = @At("TAIL"))
	public void extractCustomData(T entity, S state, float partialTick, CallbackInfo info) {
		// Absent keys fall back to an empty string, which split turns into an empty list, so
		// entities without custom data get no overlays.
		CompoundTag nbt = ((NbtComponentAccessor) ((EntityAccessor) entity).getCustomData()).getNbt();
		EntityRenderStateModifier modifier = (EntityRenderStateModifier) state;
		modifier.setOverlays(split(nbt.getString("overlays").orElse("")));
		modifier.setEmissiveOverlays(split(nbt.getString("emissive_overlays").orElse("")));
		Map<String, List<String>> targets = new HashMap<>();
		// A missing targets compound yields an empty map; each key becomes a part name mapped to
		// its split list.
		CompoundTag parts = nbt.getCompound("targets").orElse(new CompoundTag());
		for (String part : parts.keySet()) {
			targets.put(part, split(parts.getString(part).orElse("")));
		}
		modifier.setTargets(targets);
	}

	private static List<String> split(String list) {
		// Splits on commas and drops empty pieces, returning an unmodifiable list: "a:x,,b:y"
		// gives [a:x, b:y] and "" gives []. Entries are not trimmed, so spaces stay part of the
		// id.
		return Arrays.stream(list.split(",")).filter(s -> !s.isEmpty()).toList();
	}

	@Shadow
	protected final boolean addLayer(RenderLayer<S, M> feature) {
		return false;
	}

	@Shadow
	public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) {
		return 0;
	}

	@Shadow
	protected float getWhiteOverlayProgress(S state) {
		return 0.0F;
	}

	@Shadow
	public M getModel() {
		return null;
	}

	@Shadow
	protected boolean isBodyVisible(S livingEntityRenderState) {
		return false;
	}

	/**
	 * Runs just before popPose, while the entity's transforms are still on the pose stack, so
	 * overlays are posed exactly like the base model.
	 */
	@Inject(method = "submit", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;popPose()V", shift = At.Shift.BEFORE))
	private void renderOverlayTexture(S livingEntityRenderState, PoseStack matrixStack,
			SubmitNodeCollector orderedRenderCommandQueue, CameraRenderState cameraRenderState, CallbackInfo info) {

		// Overlay coordinates are derived the same way as for the base model, so hurt and white
		// flashes also tint each overlay.
		int overlay = getOverlayCoords(livingEntityRenderState, this.getWhiteOverlayProgress(livingEntityRenderState));
		boolean visible = this.isBodyVisible(livingEntityRenderState);
		boolean revealed = !visible;

		// Hidden bodies get faint overlays, visible ones full opacity
		int argb = ARGB.colorFromFloat(revealed ? 0.15F : visible ? 1 : 0, 1.0F, 1.0F, 1.0F);

		for (String overlayTextureString : ((EntityRenderStateModifier) livingEntityRenderState).getOverlays()) {

			Identifier overlayTexture = Identifier.parse(overlayTextureString);
			if (overlayTextureString.length() > 0 & overlayTexture != null) {
				// Uses the model's own render type for the texture, as the base pass does.
				RenderType renderType = model.renderType(overlayTexture);
				orderedRenderCommandQueue.submitModel(model, livingEntityRenderState, matrixStack, renderType,
						livingEntityRenderState.lightCoords, overlay, argb, null, livingEntityRenderState.outlineColor, null);
			}
		}

		for (String overlayTextureString : ((EntityRenderStateModifier) livingEntityRenderState).getEmissiveOverlays()) {

			Identifier emissiveTexture = Identifier.parse(overlayTextureString);

			if (emissiveTexture != null) {
				// Emissive entries use the translucent emissive type instead of the model's render
				// type.
				RenderType renderType = RenderTypes.entityTranslucentEmissive(emissiveTexture);
				orderedRenderCommandQueue.submitModel(model, livingEntityRenderState, matrixStack, renderType,
						livingEntityRenderState.lightCoords, overlay, argb, null, livingEntityRenderState.outlineColor, null);
			}
		}
	}
}
