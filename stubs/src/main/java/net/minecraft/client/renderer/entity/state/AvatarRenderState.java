// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.AvatarRenderState: plain, only what the mod uses.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.resources.Identifier;

public class AvatarRenderState extends LivingEntityRenderState {
    public Identifier skinTexture;
}
