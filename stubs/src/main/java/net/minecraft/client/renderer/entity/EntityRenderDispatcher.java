// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher: plain, only what the mod uses.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
}
