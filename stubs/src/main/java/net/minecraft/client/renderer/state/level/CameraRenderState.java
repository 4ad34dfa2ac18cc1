// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.CameraRenderState: plain, only what the mod uses.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
