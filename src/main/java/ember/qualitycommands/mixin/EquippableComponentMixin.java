/*
 * Checks the player's own equipment rules before an equippable item is swapped into a slot. A
 * comma-separated list of modifier ids is read from the player's custom data, and each id is
 * looked up in the mod's registry. The matching entry's rule for the target slot receives the
 * stack and the cancellable callback. This method never sets a result or cancels on its own, so
 * any change to the swap comes from those rules.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.ModRegistries;
import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.util.EntityAccessor;
import ember.qualitycommands.util.EquipmentModifier;
import ember.qualitycommands.util.NbtComponentAccessor;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Equippable.class)
public class EquippableComponentMixin {

    /**
     * Slot this Equippable component targets; only head, chest, legs and feet have rules below, so
     * other slots pass through untouched.
     */
    @Shadow EquipmentSlot slot;

    // Applies the player's comma-separated equipment modifiers to the slot being equipped
    @Inject(at = @At("HEAD"), method = "swapWithEquipmentSlot", cancellable = true)
    private void limitEquip(ItemStack stack, Player player, CallbackInfoReturnable info) {
        // Until the registry exists, nothing is checked and vanilla equipping proceeds unchanged.
        if (ModRegistries.equipmentModifierRegistry != null) {
            Optional<String> equipmentLimitationsString = ((NbtComponentAccessor) (((EntityAccessor) player).getCustomData())).getNbt().getString("equipment_modifiers");
            try{
            if (equipmentLimitationsString.orElse("").length() > 0) {
                ItemAttributeModifiers equip = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
                
                // For example "ns:a,ns:b" yields two ids checked in order, and both rules act on
                // the same callback.
                for (String limitationid : equipmentLimitationsString.orElse("").split(",")) {
                    // Identifier.parse throws on a malformed id; the catch below logs and stops
                    // checking the rest of the list, while any result an earlier rule set stays in
                    // place.
                    Optional<EquipmentModifier> modifier = ModRegistries.equipmentModifierRegistry.getOptional(Identifier.parse(limitationid));
                    if (modifier.isPresent()) {
                        QualityCommands.LOGGER.info(this.slot.getName());
                        // matches() compares the whole name as a regex, which for these plain
                        // words acts as an exact comparison.
                        if (this.slot.getName().matches("head")) {
                            modifier.get().head().canEquipStackInSlot(stack, info);
                        }
                        if (this.slot.getName().matches("chest")) {
                            modifier.get().chest().canEquipStackInSlot(stack, info);
                        }
                        if (this.slot.getName().matches("legs")) {
                            modifier.get().legs().canEquipStackInSlot(stack, info);
                        }
                        if (this.slot.getName().matches("feet")) {
                            modifier.get().feet().canEquipStackInSlot(stack, info);
                        }
                    }
                }
            }
            } catch (Exception e) {
                QualityCommands.LOGGER.info("ERROR");
            }
        }
    }
}
