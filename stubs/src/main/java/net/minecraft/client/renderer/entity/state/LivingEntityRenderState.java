// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.LivingEntityRenderState: plain, only what the mod uses.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float yRot;
    public float xRot;
    public boolean hasRedOverlay;
}
