/*
 * Makes AvatarRenderer's private hand-drawing method callable from outside. callRenderArm, from
 * PlayerEntityRendererAccessor, forwards every argument unchanged to the shadowed renderHand, so
 * code that casts an AvatarRenderer to the accessor can draw an arm with a chosen skin texture,
 * light and sleeve visibility.
 */
package ember.qualitycommands.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import ember.qualitycommands.util.PlayerEntityRendererAccessor;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AvatarRenderer.class)
public class PlayerEntityRendererMixin implements PlayerEntityRendererAccessor {
	/**
	 * Mixin binds this to the renderer's own private renderHand, so the empty body never runs.
	 */
	@Shadow
	private void renderHand(PoseStack matrices, SubmitNodeCollector queue, int light, Identifier skinTexture,
			ModelPart arm, boolean sleeveVisible) {
	};

	@Override
	public void callRenderArm(PoseStack matrices, SubmitNodeCollector queue, int light, Identifier skinTexture,
			ModelPart arm, boolean sleeveVisible) {
		renderHand(matrices, queue, light, skinTexture, arm, sleeveVisible);
	}
}
