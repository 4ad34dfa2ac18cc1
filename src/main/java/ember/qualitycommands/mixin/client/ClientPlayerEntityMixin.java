/*
 * Lets the player's custom data override underwater visibility.
 */
package ember.qualitycommands.mixin.client;

import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.NbtComponentAccessor;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public class ClientPlayerEntityMixin
{
    @Inject(at = @At(value = "HEAD"), method = "getWaterVision", cancellable = true)
    private void getUnderwaterVisibility(CallbackInfoReturnable<Float> info) {
        // A positive `water_visibility_override` double, such as 0.5, is returned as 0.5f and
        // cancels the vanilla calculation; a missing, zero or negative value leaves vanilla
        // visibility in place.
        if (((NbtComponentAccessor)((EntityAccessor)this).getCustomData()).getNbt().getDouble("water_visibility_override").isPresent() && ((NbtComponentAccessor)((EntityAccessor)this).getCustomData()).getNbt().getDouble("water_visibility_override").get() > 0) info.setReturnValue((float)((NbtComponentAccessor)((EntityAccessor)this).getCustomData()).getNbt().getDouble("water_visibility_override").get().doubleValue());
    }
}
