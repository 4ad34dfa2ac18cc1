/*
 * Intercepts texture format translation at the head of `toGlInternalId` and `toGlType`. `RGBA8` is
 * forced to a 32-bit float internal format and a float pixel type, while every other format falls
 * through to vanilla. `FramebufferMixin` depends on this when it requests `RGBA8` color
 * attachments.
 */
package ember.qualitycommands.mixin.client;

import static org.lwjgl.opengl.GL11.GL_FLOAT;

import com.mojang.blaze3d.opengl.GlConst;
import com.mojang.blaze3d.textures.TextureFormat;

import org.lwjgl.opengl.GL30;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Stores RGBA8 textures as 32-bit float textures instead
@Mixin(GlConst.class)
public class GlConstMixin
{
    @Inject(method = "toGlInternalId", at = @At("HEAD"), cancellable = true)
    private static void toGlInternalId(TextureFormat format, CallbackInfoReturnable info)
    {
        // Setting a return value cancels the vanilla mapping for `RGBA8` only.
        if (format == TextureFormat.RGBA8) info.setReturnValue(GL30.GL_RGBA32F);
    }

    @Inject(method = "toGlType", at = @At("HEAD"), cancellable = true)
    private static void toGlType(TextureFormat format, CallbackInfoReturnable info)
    {
        // The pixel type must match the float internal format chosen above.
        if (format == TextureFormat.RGBA8) info.setReturnValue(GL_FLOAT);
    }
}
