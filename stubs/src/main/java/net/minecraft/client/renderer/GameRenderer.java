// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: plain, only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.resource.CrossFrameResourcePool;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;

public class GameRenderer {
    private final Minecraft minecraft;
    private final CrossFrameResourcePool resourcePool = new CrossFrameResourcePool(3);

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void render(DeltaTracker deltaTracker, boolean advanceGameTime) {
        // Only records an entity-outline pass here; Minecraft's render draws the whole frame.
        if (advanceGameTime && this.minecraft.level != null) {
            this.minecraft.levelRenderer.doEntityOutline();
        }
    }
}
