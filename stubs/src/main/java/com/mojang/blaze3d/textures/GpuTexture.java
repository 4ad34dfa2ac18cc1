// Stand-in for Blaze3D's com.mojang.blaze3d.textures.GpuTexture: plain, only what the mod uses.
package com.mojang.blaze3d.textures;

public class GpuTexture implements AutoCloseable {
    private final int usage;
    private final String label;
    private final TextureFormat format;
    private final int width;
    private final int height;
    private final int depthOrLayers;
    private final int mipLevels;
    private boolean closed;

    public GpuTexture(int usage, String label, TextureFormat format, int width, int height, int depthOrLayers, int mipLevels) {
        this.usage = usage;
        this.label = label;
        this.format = format;
        this.width = width;
        this.height = height;
        this.depthOrLayers = depthOrLayers;
        this.mipLevels = mipLevels;
    }

    public int usage() {
        return this.usage;
    }

    public String getLabel() {
        return this.label;
    }

    public TextureFormat getFormat() {
        return this.format;
    }

    public int getWidth(int mipLevel) {
        return this.width >> mipLevel;
    }

    public int getHeight(int mipLevel) {
        return this.height >> mipLevel;
    }

    public int getDepthOrLayers() {
        return this.depthOrLayers;
    }

    public int getMipLevels() {
        return this.mipLevels;
    }

    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Only sets the closed flag, whereas Blaze3D's OpenGL texture also deletes its GPU texture on
     * close.
     */
    @Override
    public void close() {
        this.closed = true;
    }
}
