// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: plain, only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class LevelRenderer {
    private final Minecraft minecraft;

    public final List<RenderTarget> entityOutlineDraws = new ArrayList<>();

    public LevelRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void doEntityOutline() {
        // Only records; Minecraft blends the entity-outline target onto the main target.
        this.entityOutlineDraws.add(this.minecraft.getMainRenderTarget());
    }
}
