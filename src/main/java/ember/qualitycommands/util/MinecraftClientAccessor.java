/*
 * Declares a single getter returning an EntityRenderDispatcher.
 */
package ember.qualitycommands.util;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public interface MinecraftClientAccessor {
    public EntityRenderDispatcher getEntityRenderManager();
}
