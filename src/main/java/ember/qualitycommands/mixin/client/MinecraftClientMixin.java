/*
 * Exposes the client's entity render dispatcher through MinecraftClientAccessor, so casting the
 * Minecraft instance to that interface gives other code the dispatcher field.
 */
package ember.qualitycommands.mixin.client;

import ember.qualitycommands.util.MinecraftClientAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Minecraft.class)
public class MinecraftClientMixin implements MinecraftClientAccessor {
	@Shadow
	public EntityRenderDispatcher entityRenderDispatcher;

	@Override
	public EntityRenderDispatcher getEntityRenderManager() {
		return entityRenderDispatcher;
	}
}
