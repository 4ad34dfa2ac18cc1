/*
 * Wraps a list of identifiers; the codec reads and writes it as a bare list rather than an object
 * with a field.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.resources.Identifier;

public record ItemIngredientRecord(List<Identifier> ingredients) {
    public static Codec<ItemIngredientRecord> CODEC = Identifier.CODEC.listOf().xmap(
            list -> new ItemIngredientRecord(list),
            x -> x.ingredients()
            );
}
