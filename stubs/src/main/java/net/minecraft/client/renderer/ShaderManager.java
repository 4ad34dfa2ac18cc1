// Stand-in for Minecraft's net.minecraft.client.renderer.ShaderManager: plain, only what the mod uses.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public class ShaderManager {
    public final Map<Identifier, PostChain> postChains = new HashMap<>();

    public @Nullable PostChain getPostChain(Identifier id, Set<Identifier> allowedTargets) {
        // Chains come from the public map here, not loaded from resources.
        PostChain chain = this.postChains.get(id);
        if (chain == null || !allowedTargets.containsAll(chain.getExternalTargets())) {
            return null;
        }
        return chain;
    }
}
