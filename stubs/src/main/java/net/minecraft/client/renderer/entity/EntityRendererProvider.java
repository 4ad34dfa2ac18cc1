// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider: plain, only what the mod uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        private final ItemModelResolver itemModelResolver;

        public Context(EntityRenderDispatcher entityRenderDispatcher, ItemModelResolver itemModelResolver) {
            this.entityRenderDispatcher = entityRenderDispatcher;
            this.itemModelResolver = itemModelResolver;
        }

        public EntityRenderDispatcher getEntityRenderDispatcher() {
            return this.entityRenderDispatcher;
        }

        public ItemModelResolver getItemModelResolver() {
            return this.itemModelResolver;
        }
    }
}
