/*
 * Mixin on Consumable that limits eating by a comma-separated list of item tags. The list is
 * stored under eat_whitelist in the eater's custom data.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.NbtComponentAccessor;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Consumable.class)
public class ConsumableComponentMixin {
    @Inject(method = "canConsume", at = @At("HEAD"), cancellable = true)
    private static void consumeWhitelist(LivingEntity user, ItemStack stack, CallbackInfoReturnable info) {
        Optional<String> whitelistEntries = ((NbtComponentAccessor)((EntityAccessor)user).getCustomData()).getNbt().getString("eat_whitelist");

        boolean listed = false;
        // Empty entries are skipped, so an absent key or an empty string leaves the vanilla check
        // untouched.
        for(String entry : whitelistEntries.orElse("").split(",")) {
            if(entry.length() <= 0) continue;

            // Bare names resolve in the default namespace. A match on any entry returns early and
            // leaves the decision to vanilla.
            if (stack.is(TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(entry)))) return;
            listed = true;
        }
        // Reached only when there is at least one entry and no match. With the list "meat,fish"
        // and a stack in neither tag, eating is refused.
        if (listed) info.setReturnValue(false);
    }
}
