// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.EntityRenderState: plain, only what the mod uses.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public static final int NO_OUTLINE = 0;
    public double x;
    public double y;
    public double z;
    public boolean isInvisible;

    public int lightCoords = 15728880;
    public int outlineColor = NO_OUTLINE;
}
