/*
 * Mixin on BlockItem that lets a stack swap the block it places. The held stack is remembered for
 * the length of place. If getBlock is called inside that window, it returns the block named by the
 * stack's use-command component.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.ModComponents;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public class BlockItemMixin {
    private Item asItem() {
        return (Item) (Object) this;
    }

    /**
     * Stored on the item, which every placement of that item shares. It is null outside a place
     * call.
     */
    private ItemStack lastPlacementStack = null;

    @Inject(method = "place", at = @At(value = "HEAD"), cancellable = true)
    private void rememberPlacementStack(BlockPlaceContext context, CallbackInfoReturnable info) {
        lastPlacementStack = context.getItemInHand();
    }

    @Inject(method = "place", at = @At(value = "RETURN"))
    private void clearPlacementStack(BlockPlaceContext context, CallbackInfoReturnable info) {
        // Cleared on return so that getBlock calls made outside placement get the vanilla block.
        lastPlacementStack = null;
    }

    @Inject(method = "getBlock", at = @At(value = "HEAD"), cancellable = true)
    private void getBlockModify(CallbackInfoReturnable info) {
        if(lastPlacementStack != null) {
            String blockoverride = lastPlacementStack.getOrDefault(ModComponents.USE_COMMAND_COMPONENT, "");
            // An empty or absent component keeps the vanilla block. A value such as
            // minecraft:stone makes the item place stone.
            if(!blockoverride.isEmpty()) {
                info.setReturnValue(BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockoverride)));
            }
        }
    }
}
