// Stand-in for Minecraft's net.minecraft.world.item.equipment.Equippable: an item worn in an equipment slot.
package net.minecraft.world.item.equipment;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record Equippable(EquipmentSlot slot) {
    /**
     * Unlike the game, this does no slot-use or curse-of-binding check; only an identical item in
     * the slot makes it fail.
     */
    public InteractionResult swapWithEquipmentSlot(ItemStack inHand, Player player) {
        ItemStack current = player.getItemBySlot(this.slot);
        if (ItemStack.isSameItemSameComponents(inHand, current)) {
            return InteractionResult.FAIL;
        }
        ItemStack toEquip = inHand.split(1);
        player.setItemSlot(this.slot, toEquip);
        return InteractionResult.SUCCESS.heldItemTransformedTo(inHand.isEmpty() ? current : inHand);
    }
}
