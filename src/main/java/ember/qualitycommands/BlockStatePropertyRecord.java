/*
 * Describes a block state property as data and converts between that form and a live Property
 * paired with its parsed default value and placement mode. CODEC reads the raw fields, filling in
 * defaults for omitted ones. PropertyCodec turns a record into a Tuple of the Property and an
 * inner Tuple of the default value and placement mode, and turns such a Tuple back into a record.
 * Decoding first asks BlockStatePropertyPermenantRecord for a property, builds one from the type
 * string only when that lookup yields null, and falls back to a boolean last. Encoding inspects
 * the Property's class to rebuild the type, range and enum key, using the same key table as
 * decoding.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.util.Tuple;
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

/**
 * The data keys differ from some component names: defaultValue is read from default, enumtype from
 * enum_type and enum_value_limits from typelimits.
 */
public record BlockStatePropertyRecord(String name, String type, Integer min, Integer max, String defaultValue, String enumtype, List<String> enum_value_limits, String placement_mode) {

    /**
     * Only name and type are required. When omitted, min and max become 0, default and enum_type
     * become the marker type_missing_alert, typelimits becomes an empty list, and placement_mode
     * becomes "default".
     */
    public static Codec<BlockStatePropertyRecord> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.STRING.fieldOf("name").forGetter(BlockStatePropertyRecord::name),
            Codec.STRING.fieldOf("type").forGetter(BlockStatePropertyRecord::type),
            Codec.INT.optionalFieldOf("min", 0).forGetter(BlockStatePropertyRecord::min),
            Codec.INT.optionalFieldOf("max", 0).forGetter(BlockStatePropertyRecord::max),
            Codec.STRING.optionalFieldOf("default", "type_missing_alert").forGetter(BlockStatePropertyRecord::defaultValue),
            Codec.STRING.optionalFieldOf("enum_type", "type_missing_alert").forGetter(BlockStatePropertyRecord::enumtype),
            Codec.STRING.listOf().optionalFieldOf("typelimits", List.of()).forGetter(BlockStatePropertyRecord::enum_value_limits),
            Codec.STRING.optionalFieldOf("placement_mode", "default").forGetter(BlockStatePropertyRecord::placement_mode)
            ).apply(inst,BlockStatePropertyRecord::new));

    public static Codec<Tuple<Property,Tuple<Comparable,String>>> PropertyCodec = CODEC.xmap(
            bspr -> {
                // The permanent-record lookup is tried first; only a null result lets the type
                // string below choose how the property is built.
                Property returnval = BlockStatePropertyPermenantRecord.toProperty(BlockStatePropertyPermenantRecord.toPermenantRecord(bspr));

                if(returnval == null){


                    // String.matches has to match the whole string, so only exactly "bool" or
                    // "boolean" select this branch; "Bool" or "booleans" do not.
                    if(bspr.type().matches("bool") || bspr.type().matches("boolean")){
                        returnval = BooleanProperty.create(bspr.name());
                    }
                    if(bspr.type().matches("int")){
                        // The range comes straight from min and max, which are 0 when the data
                        // omits them.
                        returnval = IntegerProperty.create(bspr.name(),bspr.min(),bspr.max());
                    }
                    if(bspr.type().matches("enum")){
                        Class value_type = null;
                        // These keys are the same strings the encoder writes for each class, so a
                        // decoded enum property re-encodes under the same enum_type.
                        switch (bspr.enumtype()){
                            case "direction" -> value_type = Direction.class;
                            case "orientation" -> value_type = FrontAndTop.class;
                            case "block_face" -> value_type = AttachFace.class;
                            case "attachment" -> value_type = BellAttachType.class;
                            case "axis" -> value_type = Direction.Axis.class;
                            case "wall_shape" -> value_type = WallSide.class;
                            case "wire_connection" -> value_type = RedstoneSide.class;
                            case "rail_shape" -> value_type = RailShape.class;
                            case "bed_part" -> value_type = BedPart.class;
                            case "chest_type" -> value_type = ChestType.class;
                            case "comparator_mode" -> value_type = ComparatorMode.class;
                            case "door_hinge" -> value_type = DoorHingeSide.class;
                            case "note_block_instrument" -> value_type = NoteBlockInstrument.class;
                            case "piston_type" -> value_type = PistonType.class;
                            case "slab_type" -> value_type = SlabType.class;
                            case "stair_shape" -> value_type = StairsShape.class;
                            case "structure_block_mode" -> value_type = StructureMode.class;
                            case "bamboo_leaves" -> value_type = BambooLeaves.class;
                            case "tilt" -> value_type = Tilt.class;
                            case "thickness" -> value_type = DripstoneThickness.class;
                            case "sculk_sensor_phase" -> value_type = SculkSensorPhase.class;


                            default -> {}
                        }
                        returnval = EnumProperty.create(bspr.name(), value_type);
                    }

                }
                // This is reached when the first lookup gave null and the type string matched none
                // of the branches. The final BooleanProperty makes sure a non-null property exists
                // before the default is looked up.
                if(returnval == null){
                    returnval = BlockStatePropertyPermenantRecord.toProperty(new BlockStatePropertyPermenantRecord(bspr.name(), "bool", 9999999, -9999999, ""));
                    if(returnval == null){
                        returnval = BooleanProperty.create(bspr.name());
                    }
                }
                // The property parses the default text. Text it cannot parse, such as "maybe" for
                // a boolean, falls back to the first of getPossibleValues().
                Comparable return_default = (Comparable) returnval.getValue(bspr.defaultValue()).orElse(returnval.getPossibleValues().get(0));
                // Result shape: (property, (default value, placement mode)), which the encoder
                // below unpacks in the same order.
                return new Tuple(returnval,new Tuple(return_default,bspr.placement_mode()));
            },
            pair -> {
                Property prop = pair.getA();
                String new_name = prop.getName();

                // The default is written back as the property's own name for that value, so
                // decoding parses it again with getValue.
                String new_default = prop.getName(pair.getB().getA());

                // Any property that is not an IntegerProperty, BooleanProperty or EnumProperty
                // keeps the type enum, with an empty enum type.
                String new_type = "enum";

                String placement_mode = pair.getB().getB();

                // For int properties these sentinels are replaced by the smallest and largest
                // possible values; values 0 to 15 give min 0 and max 15. Other types write the
                // sentinels unchanged.
                int new_min = 9999999;
                int new_max = -9999999;

                if(prop instanceof IntegerProperty intprop){
                    new_type = "int";
                    for(int value: intprop.getPossibleValues()){
                        new_min = Integer.min(new_min, value);
                        new_max = Integer.max(new_max,value);
                    }
                }
                if(prop instanceof BooleanProperty){
                    new_type = "bool";
                }
                String new_enum_type = "";
                if(prop instanceof EnumProperty enumprop){
                    new_type = "enum";

                    // Each class maps to the key the decode switch uses. An enum class that is not
                    // listed leaves the enum type as the empty string.
                    Class etype = enumprop.getValueClass();

                    if(etype == Direction.Axis.class){
                        new_enum_type = "axis";
                    }
                    if(etype == Direction.class){
                        new_enum_type = "direction";
                    }
                    if(etype == FrontAndTop.class){
                        new_enum_type = "orientation";
                    }
                    if(etype == AttachFace.class){
                        new_enum_type = "block_face";
                    }
                    if(etype == BellAttachType.class){
                        new_enum_type = "attachment";
                    }
                    if(etype == WallSide.class){
                        new_enum_type = "wall_shape";
                    }
                    if(etype == RedstoneSide.class){
                        new_enum_type = "wire_connection";
                    }
                    if(etype == RailShape.class){
                        new_enum_type = "rail_shape";
                    }
                    if(etype == BedPart.class){
                        new_enum_type = "bed_part";
                    }
                    if(etype == ChestType.class){
                        new_enum_type = "chest_type";
                    }
                    if(etype == ComparatorMode.class){
                        new_enum_type = "comparator_mode";
                    }
                    if(etype == DoorHingeSide.class){
                        new_enum_type = "door_hinge";
                    }
                    if(etype == NoteBlockInstrument.class){
                        new_enum_type = "note_block_instrument";
                    }
                    if(etype == PistonType.class){
                        new_enum_type = "piston_type";
                    }
                    if(etype == SlabType.class){
                        new_enum_type = "slab_type";
                    }
                    if(etype == StairsShape.class){
                        new_enum_type = "stair_shape";
                    }
                    if(etype == StructureMode.class){
                        new_enum_type = "structure_block_mode";
                    }
                    if(etype == BambooLeaves.class){
                        new_enum_type = "bamboo_leaves";
                    }
                    if(etype == Tilt.class){
                        new_enum_type = "tilt";
                    }
                    if(etype == DripstoneThickness.class){
                        new_enum_type = "thickness";
                    }
                    if(etype == SculkSensorPhase.class){
                        new_enum_type = "sculk_sensor_phase";
                    }
                }




                // typelimits is always written as an empty list, so limits given in the decoded
                // data do not appear in the encoded output.
                return new BlockStatePropertyRecord(
                        new_name,
                        new_type,
                        new_min,
                        new_max,
                        new_default,
                        new_enum_type,
                        List.of(),
                        placement_mode
                );
            }
    );
}
