/*
 * Combines several block property checks, plus an optional item predicate, into one test whose
 * result the inverted flag can flip. Checks run in list order and stop at the first failure, which
 * returns inverted; passing everything returns the opposite.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public record MultiPropertyCheckRecord(List<SinglePropertyCheckRecord> propertyChecks, Boolean inverted, Optional<ItemPredicate> itemPredicate) {
    /**
     * With no checks, no inversion and no predicate, both matches methods return true for every
     * state.
     */
    public static MultiPropertyCheckRecord ALWAYS = new MultiPropertyCheckRecord(List.of(),false,Optional.empty());

    public static Codec<MultiPropertyCheckRecord> CODEC = RecordCodecBuilder.create(
            inst -> inst.group(

                    SinglePropertyCheckRecord.CODEC.listOf().fieldOf("checks").forGetter(MultiPropertyCheckRecord::propertyChecks),
                    Codec.BOOL.optionalFieldOf("inverted", false).forGetter(MultiPropertyCheckRecord::inverted),
                    ItemPredicate.CODEC.optionalFieldOf("itemPredicate").forGetter(MultiPropertyCheckRecord::itemPredicate)
            ).apply(inst,MultiPropertyCheckRecord::new)
    );

    public boolean matches(BlockState state){
        for(SinglePropertyCheckRecord check: propertyChecks()){
            if(!check.matches(state)){
                // The first failing check decides the result, so later checks never run. With
                // inverted set to true, a failure makes this return true.
                return inverted;
            }
        }
        return !inverted;
    }
    /**
     * Same as the single-argument form, except that the item predicate, if present, must also
     * pass. The block checks run first.
     */
    public boolean matches(BlockState state, ItemStack stack){
        for(SinglePropertyCheckRecord check: propertyChecks()){
            if(!check.matches(state)){
                return inverted;
            }
        }
        if(itemPredicate().isPresent()){
            // A null stack counts as a failed predicate rather than being passed to test.
            if(stack == null){
                return inverted;
            }
            if(!itemPredicate().get().test(stack)){
                return inverted;
            }
        }
        return !inverted;
    }
}
