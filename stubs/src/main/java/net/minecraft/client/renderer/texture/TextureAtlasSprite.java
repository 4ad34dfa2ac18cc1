// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: plain, only what the mod uses.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
