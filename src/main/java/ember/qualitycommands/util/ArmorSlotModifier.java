/*
 * Describes the armor, toughness and enchantment-level limits for one equipment slot, read from
 * data through CODEC, and checks item stacks against them. canEquipStackInSlot walks the stack's
 * attribute modifiers and enchantments and cancels the passed Mixin callback when a value breaks a
 * limit; it never sets a return value itself.
 */
package ember.qualitycommands.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public record ArmorSlotModifier(Optional<Integer> min, Optional<Integer> max,Optional<Integer> mintoughness,Optional<Integer> maxtoughness, Optional<Map<Identifier,Integer>> enchantment_limits) {
    /**
     * Data keys for toughness are snake_case (min_toughness, max_toughness) while the record
     * components are not; every key is optional, so an empty object decodes to the same values as
     * EMPTY.
     */
    public static final Codec<ArmorSlotModifier> CODEC = RecordCodecBuilder.create((inst) -> inst.group(
            Codec.INT.optionalFieldOf("min").forGetter(ArmorSlotModifier::min),
            Codec.INT.optionalFieldOf("max").forGetter(ArmorSlotModifier::max),
            Codec.INT.optionalFieldOf("min_toughness").forGetter(ArmorSlotModifier::mintoughness),
            Codec.INT.optionalFieldOf("max_toughness").forGetter(ArmorSlotModifier::maxtoughness),
            Codec.unboundedMap(Identifier.CODEC,Codec.INT).optionalFieldOf("enchantment_limits").forGetter(ArmorSlotModifier::enchantment_limits)
    ).apply(inst,ArmorSlotModifier::new));

    public static final ArmorSlotModifier EMPTY = new ArmorSlotModifier(Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty());

    /**
     * Bounds are inclusive: with min 5, an armor modifier of 5.0 passes and 3.0 cancels, since
     * only 5 > 3 triggers. Only ADD_VALUE modifiers on armor and armor_toughness are checked, so
     * multiplier operations never cancel.
     */
    public void canEquipStackInSlot(ItemStack stack, CallbackInfoReturnable info){
        // The stack must carry an attribute-modifiers component, as the result is used without a
        // null check.
        ItemAttributeModifiers equip = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        // unset bounds fall back to values no real item reaches
        equip.modifiers().forEach(modifier -> {
            if (modifier.attribute().is(Identifier.withDefaultNamespace("armor")) && modifier.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
                double armor = ( modifier.modifier().amount());
                if(min().orElse(0) > armor){
                    info.cancel();
                    // This return leaves only the lambda for the current modifier; forEach goes on
                    // to the next one.
                    return;
                }
                if(max().orElse(569385) < armor){
                    info.cancel();
                    return;
                }
            }
            if (modifier.attribute().is(Identifier.withDefaultNamespace("armor_toughness")) && modifier.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
                double toughness = ( modifier.modifier().amount());
                if(mintoughness().orElse(0) > toughness){
                    info.cancel();
                    return;
                }
                if(maxtoughness().orElse(569385) < toughness){
                    info.cancel();
                    return;
                }
            }
        });
        // Without enchantment_limits the enchantment check is skipped; unlisted enchantments fall
        // back to a large constant limit. Example: {"minecraft:protection": 2} on a Protection III
        // stack gives 2 < 3, so the callback is cancelled.
        if(enchantment_limits().isPresent()){
            ItemEnchantments enchantments =stack.get(DataComponents.ENCHANTMENTS);
            for (Holder<Enchantment> enchantment : enchantments.keySet()){
                if(enchantment_limits().get().getOrDefault(enchantment.unwrapKey().get().identifier(), 74983) < enchantments.getLevel(enchantment)){
                    info.cancel();
                }
            }

        }
    }
}
