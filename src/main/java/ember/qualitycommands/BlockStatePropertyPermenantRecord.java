/*
 * Stores a block state property as plain fields (name, type, integer range, enum type name) so it
 * can be decoded from data and matched against properties built earlier. Two static lists kept in
 * step act as a cache: the record at an index in pastRecords maps to the Property at the same
 * index in pastProperties, and toProperty searches them. fromProperty goes the other way,
 * summarising a live Property into this form. toPermenantRecord copies the five fields of another
 * record type.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BambooLeaves;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BellAttachType;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.PistonType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.block.state.properties.RedstoneSide;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.block.state.properties.StructureMode;
import net.minecraft.world.level.block.state.properties.Tilt;
import net.minecraft.world.level.block.state.properties.WallSide;

public record BlockStatePropertyPermenantRecord(String name, String type, Integer min, Integer max, String enumtype){
    /**
     * Compares name, type and enum type only, ignoring min and max, so two int properties named
     * "age" with ranges 0–3 and 0–7 count as equal. String.matches treats r's fields as regular
     * expressions tested against this record's fields; plain names without pattern characters
     * behave as exact equality.
     */
    public boolean matches(BlockStatePropertyPermenantRecord r){return this.name().matches(r.name()) && this.type().matches(r.type()) && this.enumtype().matches(r.enumtype());}
    // Parallel lists: pastProperties.get(i) is the property built for pastRecords.get(i)
    public static ArrayList<BlockStatePropertyPermenantRecord> pastRecords = new ArrayList<>();
    public static ArrayList<Property> pastProperties = new ArrayList<>();
    /**
     * Only name and type are required; min and max default to 0, and a missing enum_type becomes
     * "type_missing_alert".
     */
    public static Codec<BlockStatePropertyPermenantRecord> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
        Codec.STRING.fieldOf("name").forGetter(BlockStatePropertyPermenantRecord::name),
        Codec.STRING.fieldOf("type").forGetter(BlockStatePropertyPermenantRecord::type),
        Codec.INT.optionalFieldOf("min", 0).forGetter(BlockStatePropertyPermenantRecord::min),
        Codec.INT.optionalFieldOf("max", 0).forGetter(BlockStatePropertyPermenantRecord::max),
        Codec.STRING.optionalFieldOf("enum_type", "type_missing_alert").forGetter(BlockStatePropertyPermenantRecord::enumtype)
        ).apply(instance,  BlockStatePropertyPermenantRecord::new));

        /**
         * Linear search that returns the cached Property for the first stored record that matches,
         * or null when none does. Records and properties must be added to both lists together, or
         * the shared index points at the wrong property.
         */
        public static Property toProperty(BlockStatePropertyPermenantRecord prop){
            for(BlockStatePropertyPermenantRecord p: pastRecords){
                if(p.matches(prop)){
                    return pastProperties.get(pastRecords.indexOf(p));
                }
            }
            return null;
        }

        public static BlockStatePropertyPermenantRecord toPermenantRecord(BlockStatePropertyRecord prop){
            return new BlockStatePropertyPermenantRecord(prop.name(), prop.type(), prop.min(), prop.max(), prop.enumtype());
        }

        /**
         * Starts from the values for an enum; the checks below overwrite type and enumtype where
         * they apply. Non-integer properties keep the sentinels min 9999999 and max -9999999,
         * while an integer property with values 0..15 ends with min 0 and max 15.
         */
        public static BlockStatePropertyPermenantRecord fromProperty(Property prop){
            String name = prop.getName();
            String type = "enum";
            int min = 9999999;
            int max = -9999999;
            if(prop instanceof IntegerProperty intprop){
                type="int";
                for(int i : intprop.getPossibleValues()){
                    min = Integer.min(min, i);
                    max = Integer.max(max, i);
                }
            }
            if(prop instanceof BooleanProperty){
                type = "bool";
            }
            // Stays empty for non-enum properties and for enum value classes not listed below. The
            // comparisons are by exact class, so at most one name is assigned.
            String enumtype = "";
            if(prop instanceof EnumProperty enumprop){
                type="enum";
                Class etype = enumprop.getValueClass();
                if(etype==Direction.Axis.class)enumtype = "axis";
                if(etype==Direction.class)enumtype = "direction";
                if(etype==FrontAndTop.class)enumtype = "orientation";
                if(etype==AttachFace.class)enumtype = "block_face";
                if(etype==BellAttachType.class)enumtype = "attachment";
                if(etype==WallSide.class)enumtype = "wall_shape";
                if(etype==RedstoneSide.class)enumtype = "wire_connection";
                if(etype==RailShape.class)enumtype = "rail_shape";
                if(etype==BedPart.class)enumtype = "bed_part";
                if(etype==ChestType.class)enumtype = "chest_type";
                if(etype==ComparatorMode.class)enumtype = "comparator_mode";
                if(etype==DoorHingeSide.class)enumtype = "door_hinge";
                if(etype==NoteBlockInstrument.class)enumtype = "note_block_instrument";
                if(etype==PistonType.class)enumtype = "piston_type";
                if(etype==SlabType.class)enumtype = "slab_type";
                if(etype==StairsShape.class)enumtype = "stair_shape";
                if(etype==StructureMode.class)enumtype = "structure_block_mode";
                if(etype==BambooLeaves.class)enumtype = "bamboo_leaves";
                if(etype==Tilt.class)enumtype = "tilt";
                if(etype==DripstoneThickness.class)enumtype = "thickness";
                if(etype==SculkSensorPhase.class)enumtype = "sculk_sensor_phase";
            }
            return new BlockStatePropertyPermenantRecord(name, type, min, max, enumtype);
        }


    
}
