/*
 * Recreates a render target's color attachment after `createBuffers`, this time requesting
 * `RGBA8`, which `GlConstMixin` stores on the GPU as 32-bit float. The texture and its view are
 * closed and replaced in place, and the depth attachment is left untouched.
 */
package ember.qualitycommands.mixin.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderTarget.class)
public class FramebufferMixin
{
    @Shadow
    @Final
    protected String label;
    @Shadow
    protected @Nullable GpuTexture colorTexture;
    @Shadow
    protected @Nullable GpuTextureView colorTextureView;

    // Recreates the color attachment so it picks up the remapped RGBA8 format
    @Inject(method = "createBuffers", at = @At(value = "TAIL"))
    private void changeColorAttachmentType(int width, int height, CallbackInfo info)
    {
        GpuDevice gpuDevice = RenderSystem.getDevice();
        if (colorTexture != null)
        {
            // Closing the old texture before reassigning it releases the GPU resource that the
            // vanilla method allocated.
            colorTexture.close();
            // Keeps the target's label with a " / Color" suffix and uses the same width and height
            // that `createBuffers` received.
            colorTexture = gpuDevice.createTexture(() -> label + " / Color",15,TextureFormat.RGBA8, width, height, 1, 1);
        }
        if (colorTextureView != null)
        {
            colorTextureView.close();
            // The view has to be rebuilt after the texture because the old view wrapped the
            // texture that was just closed.
            colorTextureView = gpuDevice.createTextureView(this.colorTexture);
        }
    }
}
