/*
 * After the entity outline pass in each rendered frame, applies extra post-processing chains to
 * the main render target. The chains come from two sources, processed in order. The first is a
 * comma-separated `post_processes` string in the player's custom data. The second is the shader
 * list of each active `CustomStatusEffect`. Every chain runs inside its own try block, so one
 * failing chain is logged and does not prevent the others from running.
 */
package ember.qualitycommands.mixin.client;

import com.mojang.blaze3d.resource.CrossFrameResourcePool;

import ember.qualitycommands.ModRegistries;
import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.statuseffects.CustomStatusEffect;
import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.NbtComponentAccessor;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelTargetBundle;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class GameRendererMixin
{
    /**
     * Shadowed fields give access to the renderer's own client and cross-frame resource pool, and
     * the chains below process into that pool.
     */
    @Shadow
    @Nullable Minecraft minecraft;
    @Shadow
    private final CrossFrameResourcePool resourcePool = new CrossFrameResourcePool(3);

    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/LevelRenderer;doEntityOutline()V", shift = At.Shift.AFTER))
    private void drawCustomPostProcessors(DeltaTracker tickCounter, boolean tick, CallbackInfo info) {
        // With no client or no player there is no custom data to read, so nothing runs.
        if (minecraft != null && minecraft.player != null) {
            Optional<String> postProcesses = ((NbtComponentAccessor)((EntityAccessor)minecraft.player).getCustomData()).getNbt().getString("post_processes");
            ArrayList<String> postChainIds = new ArrayList<String>(0);
            try {
                if (postProcesses.orElse("").length() > 0) {
                    // Empty pieces are dropped, so "a:x,,b:y" yields the two ids "a:x" and "b:y".
                    for (String str : postProcesses.orElse("").split(",")) {
                        if (str.length() > 0) {
                            postChainIds.add(str);
                        }
                    }
                }
            } catch (Exception e) {
                QualityCommands.LOGGER.info("ERROR");
            }
            try {
                for (String str : postChainIds) {
                    try {
                        // `Identifier.parse` throws on a malformed id, and the catch below logs
                        // that and moves to the next entry.
                        PostChain postEffectProcessor = minecraft.getShaderManager().getPostChain(Identifier.parse(str), LevelTargetBundle.MAIN_TARGETS);
                        // A null chain means the shader manager has no chain for that id, and the
                        // entry is skipped.
                        if (postEffectProcessor != null) {
                            postEffectProcessor.process(minecraft.getMainRenderTarget(), resourcePool);
                        }
                    } catch (Throwable e) {
                        QualityCommands.LOGGER.warn("ERROR" + e.toString());
                    }
                }
            } catch (Exception e) {
                QualityCommands.LOGGER.warn("ERROR" + e.toString());
            }

            for (MobEffectInstance effectInstance : minecraft.player.getActiveEffects()) {
                // Effects whose registry value is not a `CustomStatusEffect`, including vanilla
                // effects, fail this pattern and add no shaders.
                if (ModRegistries.customEffectRegistry.getValue(effectInstance.getEffect().unwrapKey().get().identifier()) instanceof CustomStatusEffect customEffect) {
                    try {
                        // Runs the effect's shaders in list order, after all chains taken from
                        // custom data.
                        for (Identifier id : customEffect.shaders) {
                            try {
                                PostChain postEffectProcessor = minecraft.getShaderManager().getPostChain(id, LevelTargetBundle.MAIN_TARGETS);
                                if (postEffectProcessor != null) {
                                    postEffectProcessor.process(minecraft.getMainRenderTarget(), resourcePool);
                                }
                            } catch (Throwable e) {
                                QualityCommands.LOGGER.warn("ERROR" + e.toString());
                            }
                        }
                    } catch (Exception e) {
                        QualityCommands.LOGGER.warn("ERROR" + e.toString());
                    }
                }
            }
        }
    }
}
