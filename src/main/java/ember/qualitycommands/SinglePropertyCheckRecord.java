/*
 * Checks whether a block state holds a named property set to a given value written as text. It
 * succeeds only for BlockAmalgamBlock states whose propertiesMap contains the name and whose
 * property can parse the value.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import ember.qualitycommands.blocks.BlockAmalgamBlock;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record SinglePropertyCheckRecord(String propertyname, String value) {

    public static Codec<SinglePropertyCheckRecord> CODEC = RecordCodecBuilder.create(
            inst -> inst.group(
                    Codec.STRING.fieldOf("name").forGetter(SinglePropertyCheckRecord::propertyname),
                    Codec.STRING.fieldOf("value").forGetter(SinglePropertyCheckRecord::value)
            ).apply(inst,SinglePropertyCheckRecord::new)
    );

    public boolean matches(BlockState state){
        // Every block that is not a BlockAmalgamBlock fails the check, whatever its properties.
        if(state.getBlock() instanceof BlockAmalgamBlock bab){

            Property targetproperty = bab.propertiesMap.getOrDefault(this.propertyname(), null);

            if(targetproperty == null){
                return false;
            }
            // The property parses the text. Text that names no value of that property, such as "7"
            // for a boolean, fails the check instead of throwing.
            Optional<Comparable> checkequalto = targetproperty.getValue(this.value());
            if(checkequalto.isEmpty()){
                return false;
            }
            return checkequalto.get().equals(state.getValue(targetproperty));
        }
        return false;
    }
}
