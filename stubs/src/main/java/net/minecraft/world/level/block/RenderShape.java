// Stand-in for Minecraft's net.minecraft.world.level.block.RenderShape: plain, how a block state is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE,
    MODEL;
}
