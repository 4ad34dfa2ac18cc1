/*
 * Groups one ArmorSlotModifier per armor slot and decodes them with CODEC; a slot key missing from
 * the data gets ArmorSlotModifier.EMPTY, so all four components are non-null after decoding.
 */
package ember.qualitycommands.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record EquipmentModifier(ArmorSlotModifier head, ArmorSlotModifier chest, ArmorSlotModifier legs,ArmorSlotModifier feet) {
    /**
     * Each slot reuses ArmorSlotModifier.CODEC, so keys inside a slot follow that record's
     * snake_case names.
     */
    public static final Codec<EquipmentModifier> CODEC =  RecordCodecBuilder.create((inst) -> inst.group(
            ArmorSlotModifier.CODEC.optionalFieldOf("head", ArmorSlotModifier.EMPTY).forGetter(EquipmentModifier::head),
            ArmorSlotModifier.CODEC.optionalFieldOf("chest", ArmorSlotModifier.EMPTY).forGetter(EquipmentModifier::chest),
            ArmorSlotModifier.CODEC.optionalFieldOf("legs", ArmorSlotModifier.EMPTY).forGetter(EquipmentModifier::legs),
            ArmorSlotModifier.CODEC.optionalFieldOf("feet", ArmorSlotModifier.EMPTY).forGetter(EquipmentModifier::feet)).apply(inst, EquipmentModifier::new));
}
