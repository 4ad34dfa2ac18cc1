/*
 * Hooks fog application just before its `Mth.clamp` call, while the computed fog data, camera
 * entity and submersion type are still in scope. It walks the custom effect registry and matches
 * entries that are `CustomStatusEffect` instances.
 */
package ember.qualitycommands.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;

import ember.qualitycommands.ModRegistries;
import ember.qualitycommands.statuseffects.CustomStatusEffect;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FogRenderer.class)
public class FogRendererMixin
{
    @Inject(method = "applyFog", cancellable = true, at = @At(value = "INVOKE", target = "Lnet/minecraft/util/Mth;clamp(FFF)F", shift = At.Shift.BEFORE))
    private static void applyCustomEffectFog(Camera camera, int viewDistance, boolean thick, DeltaTracker tickCounter, float skyDarkness, ClientLevel world, CallbackInfoReturnable info, @Local FogData fogData, @Local Entity entity, @Local(ordinal = 1) float g, @Local FogType cameraSubmersionType)
    {
        // Needs `customEffectRegistry` to be loaded before fog is rendered, because iterating a
        // null registry throws.
        for (MobEffect effect : ModRegistries.customEffectRegistry)
        {
            if (effect instanceof CustomStatusEffect cse)
            {
                Object o = null;
            }
        }
    }
}
