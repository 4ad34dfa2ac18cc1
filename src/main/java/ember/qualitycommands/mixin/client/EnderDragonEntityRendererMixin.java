/*
 * Exposes the ender dragon renderer's model through `EnderDragonEntityRendererAccessor` so that
 * other code can reach it.
 */
package ember.qualitycommands.mixin.client;

import ember.qualitycommands.util.EnderDragonEntityRendererAccessor;

import net.minecraft.client.model.monster.dragon.EnderDragonModel;
import net.minecraft.client.renderer.entity.EnderDragonRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EnderDragonRenderer.class)
public class EnderDragonEntityRendererMixin implements EnderDragonEntityRendererAccessor {
    @Shadow
    public EnderDragonModel model;

    @Override
    public EnderDragonModel getModel() {
        return model;
    }
}
