/*
 * Hooks the return of FileToIdConverter.listMatchingResourceStacks and walks the key set of the
 * returned map of resource ids, leaving the map and the method's result unchanged.
 */
package ember.qualitycommands.mixin.client;

import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.server.packs.resources.ResourceManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FileToIdConverter.class)
public class ResourceFinderMixin {

	/**
	 * Runs at each return point, after the result is built, so getReturnValue holds the finished
	 * map.
	 */
	@Inject(method = "listMatchingResourceStacks", at = @At("RETURN"))
	public void onFindAllResources(ResourceManager resourceManager, CallbackInfoReturnable info) {
		((Map) info.getReturnValue()).keySet().forEach(id -> {
		});
	}
}
