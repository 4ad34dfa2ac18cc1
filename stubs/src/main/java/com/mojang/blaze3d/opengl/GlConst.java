// Stand-in for Blaze3D's com.mojang.blaze3d.opengl.GlConst: plain, only what the mod uses.
package com.mojang.blaze3d.opengl;

import com.mojang.blaze3d.textures.TextureFormat;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL30;

public class GlConst {
    public static int toGlInternalId(TextureFormat format) {
        if (format == TextureFormat.RGBA8) return GL11.GL_RGBA8;
        if (format == TextureFormat.RED8) return GL30.GL_R8;
        if (format == TextureFormat.RED8I) return GL30.GL_R8I;
        if (format == TextureFormat.DEPTH32) return GL14.GL_DEPTH_COMPONENT32;
        throw new IllegalArgumentException("No GL internal format for " + format);
    }

    public static int toGlType(TextureFormat format) {
        if (format == TextureFormat.RGBA8) return GL11.GL_UNSIGNED_BYTE;
        if (format == TextureFormat.RED8) return GL11.GL_UNSIGNED_BYTE;
        if (format == TextureFormat.RED8I) return GL11.GL_BYTE;
        if (format == TextureFormat.DEPTH32) return GL11.GL_FLOAT;
        throw new IllegalArgumentException("No GL pixel type for " + format);
    }
}
