// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.EnderDragonRenderState: plain, only what the mod uses.
package net.minecraft.client.renderer.entity.state;

public class EnderDragonRenderState extends EntityRenderState {
}
