// Stand-in for Minecraft's net.minecraft.client.renderer.PostChain: plain, only what the mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.resource.CrossFrameResourcePool;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class PostChain {
    public static final Identifier MAIN_TARGET_ID = Identifier.fromNamespaceAndPath("minecraft", "main");
    private final Set<Identifier> externalTargets;
    public final List<RenderTarget> processedTargets = new ArrayList<>();

    public PostChain(Set<Identifier> externalTargets) {
        this.externalTargets = externalTargets;
    }

    public Set<Identifier> getExternalTargets() {
        return this.externalTargets;
    }

    public void process(RenderTarget mainTarget, CrossFrameResourcePool resourcePool) {
        // Only records the target; Minecraft's PostChain runs its shader passes here.
        this.processedTargets.add(mainTarget);
    }
}
