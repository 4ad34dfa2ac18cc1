// Stand-in for Blaze3D's com.mojang.blaze3d.systems.GpuDevice: plain, only what the mod uses.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Unlike Blaze3D's device, this allocates nothing on the GPU; created textures and views are only
 * kept in these lists.
 */
public class GpuDevice {
    public final List<GpuTexture> createdTextures = new ArrayList<>();
    public final List<GpuTextureView> createdTextureViews = new ArrayList<>();

    public GpuTexture createTexture(Supplier<String> label, int usage, TextureFormat format, int width, int height, int depthOrLayers, int mipLevels) {
        GpuTexture texture = new GpuTexture(usage, label.get(), format, width, height, depthOrLayers, mipLevels);
        this.createdTextures.add(texture);
        return texture;
    }

    public GpuTextureView createTextureView(GpuTexture texture) {
        GpuTextureView view = new GpuTextureView(texture, 0, texture.getMipLevels());
        this.createdTextureViews.add(view);
        return view;
    }
}
