/*
 * Reads and writes block definitions with DataFixerUpper codecs: intermedRecord.CODEC parses the
 * nested JSON shape (standardProperties, amalgamSpecific, arguments, tags, variants), and CODEC
 * flattens it into BlockSettingsRecord and rebuilds the nesting on encode. Nested records carry
 * their own codec and DEFAULT, and static maps translate readable names to MapColor and SoundType
 * constants in both directions. Block and BlockSetType references are resolved against
 * ModRegistries and BuiltInRegistries during decoding, sleeping in short retry loops, so the
 * decoding thread blocks until those registries hold the entry or the retries run out. Several
 * name lookups unwrap errors with getOrThrow, so bad names surface as a thrown
 * IllegalStateException.
 */
package ember.qualitycommands;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import ember.qualitycommands.util.BlockAccessor;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.Tuple;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.MapColor;

/**
 * Flat view of one block definition. The components come from different places in the JSON:
 * mapColor through soundGroup and standardPropertiesParent come from the standardProperties
 * object, properties, collisionShape and the seven action lists come from amalgamSpecific, and the
 * rest sit at the top level. Decoding and encoding both go through CODEC below, which converts to
 * and from intermedRecord. A new component must therefore be added to intermedRecord or its nested
 * record, and to both lambdas of CODEC.
 */
public record BlockSettingsRecord(String id, String namespace, String type,String explodeCommand, String onExplodedCommand, MapColor mapColor, Boolean nonOpaque, Boolean noCollision, Boolean replaceable, Float slipperiness, Float velmult, Float jumpvelmult, Float hardness, Float resistance, List<Tuple<Property, Tuple<Comparable,String>>> properties, VoxelShapeConditionsRecord collisionShape, List<Identifier> tags, List<AmalgamBlockActionRecord> onUpdate, List<AmalgamBlockActionRecord> onScheduledUpdate, List<AmalgamBlockActionRecord> onCollision, List<AmalgamBlockActionRecord> onPlaced, List<AmalgamBlockActionRecord> onUsed, List<AmalgamBlockActionRecord> onUsedWithStack, List<AmalgamBlockActionRecord> randomTick, SoundType soundGroup, Identifier standardPropertiesParent, List<Object> arguments, String renderLayer, Variants variants) {
    /**
     * Maps the two accepted strings to pressure plate sensitivities. The first xmap returns a
     * DataResult so that an unknown string yields an error carrying a message. The trailing xmap
     * unwraps it with getOrThrow, so decoding any other string throws IllegalStateException out of
     * decode rather than returning a failed result. Encoding wraps the value back into a
     * successful DataResult before the string is chosen.
     */
    public static Codec<BlockSetType.PressurePlateSensitivity> CODEC_BlockSetType_ActivationRule =  Codec.STRING.xmap((String s) -> {
        // String.matches tests the whole string against a regex. These literals contain no special
        // characters, so this is an exact, case-sensitive comparison: "Mobs" or " mobs" falls to
        // the error branch.
        if (s.matches("everything")) {
            return DataResult.success(BlockSetType.PressurePlateSensitivity.EVERYTHING);
        } else if (s.matches("mobs")) {
            return DataResult.success(BlockSetType.PressurePlateSensitivity.MOBS);
        } else {
            return DataResult.error(() -> "No such pressure plate activation type " + s);
        }
    }, (DataResult<BlockSetType.PressurePlateSensitivity> activationType) -> {
        // On encode the DataResult here comes from the success wrapper in the final xmap, so
        // getOrThrow returns the value, which is then compared by identity with the two constants
        // to pick the string.
        return activationType.getOrThrow(IllegalStateException::new) == BlockSetType.PressurePlateSensitivity.EVERYTHING ? "everything" :
               activationType.getOrThrow(IllegalStateException::new) == BlockSetType.PressurePlateSensitivity.MOBS ? "mobs" : "This will never happen!";
    }).xmap(drs -> drs.getOrThrow(IllegalStateException::new),arg -> DataResult.success(arg));
    /**
     * Decodes a complete BlockSetType from an object whose keys match the getter names. Every key
     * is required because each uses fieldOf. apply passes the fields positionally, so the group
     * order must match the parameter order of the BlockSetType constructor. soundType accepts
     * either a sound group preset name or a full sound group object through
     * BlockSoundGroupRecord.CODEC, and each door, trapdoor, pressure plate and button sound is a
     * full SoundEvent read through SoundEvent.DIRECT_CODEC.
     */
    public static Codec<BlockSetType> CODEC_BlockSetType = RecordCodecBuilder.create((instance) -> {
        return instance.group(
          Codec.STRING.fieldOf("name").forGetter(BlockSetType::name),
          Codec.BOOL.fieldOf("canOpenByHand").forGetter(BlockSetType::canOpenByHand),
          Codec.BOOL.fieldOf("canOpenByWindCharge").forGetter(BlockSetType::canOpenByWindCharge),
          Codec.BOOL.fieldOf("canButtonBeActivatedByArrows").forGetter(BlockSetType::canButtonBeActivatedByArrows),
          CODEC_BlockSetType_ActivationRule.fieldOf("pressurePlateSensitivity").forGetter(BlockSetType::pressurePlateSensitivity),
          BlockSoundGroupRecord.CODEC.fieldOf("soundType").forGetter(BlockSetType::soundType),
          SoundEvent.DIRECT_CODEC.fieldOf("doorClose").forGetter(BlockSetType::doorClose),
          SoundEvent.DIRECT_CODEC.fieldOf("doorOpen").forGetter(BlockSetType::doorOpen),
          SoundEvent.DIRECT_CODEC.fieldOf("trapdoorClose").forGetter(BlockSetType::trapdoorClose),
          SoundEvent.DIRECT_CODEC.fieldOf("trapdoorOpen").forGetter(BlockSetType::trapdoorOpen),
          SoundEvent.DIRECT_CODEC.fieldOf("pressurePlateClickOff").forGetter(BlockSetType::pressurePlateClickOff),
          SoundEvent.DIRECT_CODEC.fieldOf("pressurePlateClickOn").forGetter(BlockSetType::pressurePlateClickOn),
          SoundEvent.DIRECT_CODEC.fieldOf("buttonClickOff").forGetter(BlockSetType::buttonClickOff),
          SoundEvent.DIRECT_CODEC.fieldOf("buttonClickOn").forGetter(BlockSetType::buttonClickOn)
        ).apply(instance,BlockSetType::new);
    });
    /**
     * Uses the same keys, field order and constructor as CODEC_BlockSetType, so both read and
     * write the same JSON for a BlockSetType. A change to the layout of one is not picked up by
     * the other.
     */
    public static Codec<BlockSetType> CODEC_SaplingGenerator = RecordCodecBuilder.create((instance) -> {
        return instance.group(
          Codec.STRING.fieldOf("name").forGetter(BlockSetType::name),
          Codec.BOOL.fieldOf("canOpenByHand").forGetter(BlockSetType::canOpenByHand),
          Codec.BOOL.fieldOf("canOpenByWindCharge").forGetter(BlockSetType::canOpenByWindCharge),
          Codec.BOOL.fieldOf("canButtonBeActivatedByArrows").forGetter(BlockSetType::canButtonBeActivatedByArrows),
          CODEC_BlockSetType_ActivationRule.fieldOf("pressurePlateSensitivity").forGetter(BlockSetType::pressurePlateSensitivity),
          BlockSoundGroupRecord.CODEC.fieldOf("soundType").forGetter(BlockSetType::soundType),
          SoundEvent.DIRECT_CODEC.fieldOf("doorClose").forGetter(BlockSetType::doorClose),
          SoundEvent.DIRECT_CODEC.fieldOf("doorOpen").forGetter(BlockSetType::doorOpen),
          SoundEvent.DIRECT_CODEC.fieldOf("trapdoorClose").forGetter(BlockSetType::trapdoorClose),
          SoundEvent.DIRECT_CODEC.fieldOf("trapdoorOpen").forGetter(BlockSetType::trapdoorOpen),
          SoundEvent.DIRECT_CODEC.fieldOf("pressurePlateClickOff").forGetter(BlockSetType::pressurePlateClickOff),
          SoundEvent.DIRECT_CODEC.fieldOf("pressurePlateClickOn").forGetter(BlockSetType::pressurePlateClickOn),
          SoundEvent.DIRECT_CODEC.fieldOf("buttonClickOff").forGetter(BlockSetType::buttonClickOff),
          SoundEvent.DIRECT_CODEC.fieldOf("buttonClickOn").forGetter(BlockSetType::buttonClickOn)
        ).apply(instance,BlockSetType::new);
    });
    /**
     * Decodes a reference of the form {"type": "BlockSetTypeRef", "value": <identifier>} into a
     * preset already stored in ModRegistries.customBlockSetTypeRegistry. Because apply produces a
     * DataResult, the builder yields a codec of DataResult, and the final xmap unwraps it. A
     * missing preset therefore ends as an IllegalStateException from getOrThrow, not as a decode
     * failure that an enclosing Codec.either could skip past.
     */
    public static Codec<BlockSetType> CODEC_BlockSetTypeREF = RecordCodecBuilder.create((instance) -> {
        return instance.group(
          Codec.STRING.fieldOf("type").forGetter((type) -> {return null;}),
          Identifier.CODEC.fieldOf("value").forGetter((type) -> {return null;})
        ).apply(instance, (String u, Identifier value) -> {
            // The type string must match "BlockSetTypeRef" exactly, because matches anchors the
            // whole string. Any other value throws at once instead of returning an error result.
            if (u.matches("BlockSetTypeRef")) {
                // the referenced preset may still be registering, so retry briefly
                for (int i = 0; i < 10; ++i) {
                    // Checks the registry up to 10 times with 5 ms sleeps, so a preset registered
                    // within roughly 50 ms of this call is still found. The calling thread stays
                    // blocked for the whole wait.
                    if (ModRegistries.customBlockSetTypeRegistry.containsKey(value)) {
                        return DataResult.success(ModRegistries.customBlockSetTypeRegistry.getValue(value));
                    }
                    try {
                        // An interrupted sleep is swallowed and the loop goes on to the next
                        // check. Since Thread.sleep clears the interrupt flag when it throws, the
                        // caller cannot see the interrupt afterwards.
                        Thread.sleep(5);
                    } catch (Exception e) {
                    }
                }
                // Reached only after all ten checks miss; the message names the identifier that
                // was looked up.
                return DataResult.error(() -> "No such preset: " + value.toString());
            } else {
                throw new IllegalStateException("type does not match BlockSetTypeRef");
            }
        });
    }).xmap(drs -> ((DataResult<BlockSetType>) drs).getOrThrow(IllegalStateException::new),arg -> DataResult.success(arg));
    /**
     * Converts between the nested intermedRecord and this flat record. Decoding copies each field
     * out of intermed.standardProperties and intermed.amalgamSpecific into the matching component,
     * with parent becoming standardPropertiesParent. Encoding builds new StandardProperties and
     * AmalgamSpecific from the flat components and passes renderLayer first, because
     * intermedRecord declares it first. Both lambdas rely only on positional constructor
     * arguments, so reordering a component in any of these records moves values into the wrong
     * slot wherever the types still agree.
     */
    public static Codec<BlockSettingsRecord> CODEC = intermedRecord.CODEC.xmap(intermed -> {return new BlockSettingsRecord(intermed.id, intermed.namespace, intermed.type, intermed.explodeCommand, intermed.onExplodedCommand, intermed.standardProperties.mapColor, intermed.standardProperties.nonOpaque, intermed.standardProperties.noCollision, intermed.standardProperties.replaceable, intermed.standardProperties.slipperiness, intermed.standardProperties.velmult, intermed.standardProperties.jumpvelmult, intermed.standardProperties.hardness, intermed.standardProperties.resistance, intermed.amalgamSpecific.properties, intermed.amalgamSpecific.collisionShape, intermed.tags, intermed.amalgamSpecific.onUpdate, intermed.amalgamSpecific.onScheduledUpdate, intermed.amalgamSpecific.onCollision, intermed.amalgamSpecific.onPlaced, intermed.amalgamSpecific.onUsed, intermed.amalgamSpecific.onUsedWithStack, intermed.amalgamSpecific.randomTick, intermed.standardProperties.soundGroup, intermed.standardProperties.parent, intermed.arguments, intermed.renderLayer, intermed.variants);}, bsl -> {return new intermedRecord(bsl.renderLayer, bsl.id, bsl.namespace, bsl.type, bsl.explodeCommand, bsl.onExplodedCommand, new StandardProperties(bsl.standardPropertiesParent, bsl.mapColor, bsl.nonOpaque, bsl.noCollision, bsl.replaceable, bsl.slipperiness, bsl.velmult, bsl.jumpvelmult, bsl.hardness, bsl.resistance, bsl.soundGroup), new AmalgamSpecific(bsl.properties, bsl.collisionShape, bsl.onUpdate, bsl.onScheduledUpdate, bsl.onCollision, bsl.onPlaced, bsl.onUsed, bsl.onUsedWithStack, bsl.randomTick), bsl.arguments, bsl.tags, bsl.variants);});
    
    /**
     * The JSON key "flattened" fills flattenedVariant. An absent key decodes to the same identifier
     * DEFAULT uses, so an omitted variant and DEFAULT compare equal.
     */
    public static record Variants(Identifier strippedVariant, Identifier flattenedVariant, Identifier tilledVariant) {
        /**
         * Default for intermedRecord's variants field, used when the whole "variants" object is
         * missing from a definition.
         */
        public static Variants DEFAULT = new Variants(Identifier.parse(""),Identifier.parse(""),Identifier.parse(""));
        /**
         * Each of the JSON keys stripped, flattened and tilled is optional. The record field names
         * carry a Variant suffix that the keys do not.
         */
        public static Codec<Variants> CODEC = RecordCodecBuilder.create((instance) -> {
            return instance.group(
                Identifier.CODEC.optionalFieldOf("stripped",Identifier.parse("")).forGetter(Variants::strippedVariant),
                Identifier.CODEC.optionalFieldOf("flattened", Identifier.parse("")).forGetter(Variants::flattenedVariant),
                Identifier.CODEC.optionalFieldOf("tilled", Identifier.parse("")).forGetter(Variants::tilledVariant)
            ).apply(instance,Variants::new);
        });
    }
    
    /**
     * Settings beyond the standard block properties: block state properties, a collision shape,
     * and seven lists of AmalgamBlockActionRecord, each read from its own JSON key.
     */
    public static record AmalgamSpecific(List<Tuple<Property, Tuple<Comparable,String>>> properties, VoxelShapeConditionsRecord collisionShape, List<AmalgamBlockActionRecord> onUpdate, List<AmalgamBlockActionRecord> onScheduledUpdate, List<AmalgamBlockActionRecord> onCollision, List<AmalgamBlockActionRecord> onPlaced, List<AmalgamBlockActionRecord> onUsed,  List<AmalgamBlockActionRecord> onUsedWithStack, List<AmalgamBlockActionRecord> randomTick) {
        /**
         * Used when a definition has no amalgamSpecific object. Its values equal the defaults the
         * codec substitutes for each missing key, so an absent object and an empty object decode
         * alike.
         */
        public static AmalgamSpecific DEFAULT = new AmalgamSpecific(List.of(),VoxelShapeConditionsRecord.DEFAULT,AmalgamBlockActionRecord.DEFAULT_L,AmalgamBlockActionRecord.DEFAULT_L,AmalgamBlockActionRecord.DEFAULT_L,AmalgamBlockActionRecord.DEFAULT_L,AmalgamBlockActionRecord.DEFAULT_L,AmalgamBlockActionRecord.DEFAULT_L,AmalgamBlockActionRecord.DEFAULT_L);
        public static Codec<AmalgamSpecific> CODEC = RecordCodecBuilder.create((instance) -> {
            // Six of the lists use JSON keys that differ from the field names: neighborUpdate
            // fills onUpdate, scheduledUpdate fills onScheduledUpdate, entityCollide fills
            // onCollision, place fills onPlaced, use fills onUsed, and useWithStack fills
            // onUsedWithStack. Only randomTick keeps its own name.
            return instance.group(
                BlockStatePropertyRecord.PropertyCodec.listOf().optionalFieldOf("properties",List.of()).forGetter(AmalgamSpecific::properties),
                VoxelShapeConditionsRecord.CODEC.optionalFieldOf("collisionShape",VoxelShapeConditionsRecord.DEFAULT).forGetter(AmalgamSpecific::collisionShape),
                AmalgamBlockActionRecord.LIST_CODEC.optionalFieldOf("neighborUpdate",AmalgamBlockActionRecord.DEFAULT_L).forGetter(AmalgamSpecific::onUpdate),
                AmalgamBlockActionRecord.LIST_CODEC.optionalFieldOf("scheduledUpdate",AmalgamBlockActionRecord.DEFAULT_L).forGetter(AmalgamSpecific::onScheduledUpdate),
                AmalgamBlockActionRecord.LIST_CODEC.optionalFieldOf("entityCollide",AmalgamBlockActionRecord.DEFAULT_L).forGetter(AmalgamSpecific::onCollision),
                AmalgamBlockActionRecord.LIST_CODEC.optionalFieldOf("place",AmalgamBlockActionRecord.DEFAULT_L).forGetter(AmalgamSpecific::onPlaced),
                AmalgamBlockActionRecord.LIST_CODEC.optionalFieldOf("use",AmalgamBlockActionRecord.DEFAULT_L).forGetter(AmalgamSpecific::onUsed),
                AmalgamBlockActionRecord.LIST_CODEC.optionalFieldOf("useWithStack",AmalgamBlockActionRecord.DEFAULT_L).forGetter(AmalgamSpecific::onUsedWithStack),
                AmalgamBlockActionRecord.LIST_CODEC.optionalFieldOf("randomTick",AmalgamBlockActionRecord.DEFAULT_L).forGetter(AmalgamSpecific::randomTick)
            ).apply(instance,AmalgamSpecific::new);
        });
    }
    /**
     * Vanilla-style block properties in which every field may be omitted in JSON. An omitted field
     * is filled from the block named by parent when that identifier is registered in
     * BuiltInRegistries.BLOCK, and from fixed fallbacks otherwise.
     */
    public static record StandardProperties(Identifier parent, MapColor mapColor, Boolean nonOpaque, Boolean noCollision, Boolean replaceable, Float slipperiness, Float velmult, Float jumpvelmult, Float hardness, Float resistance, SoundType soundGroup) {
        /**
         * Name-to-color lookup for mapColor strings that DyeColor.CODEC rejects. ColorDemap is its
         * inverse and supplies the name written when encoding. Each put into one map needs the
         * matching reverse put into the other; otherwise that color either cannot be read by name
         * or finds no name when it is encoded.
         */
        public static final HashMap<String, MapColor> ColorMap = new HashMap();
        public static final HashMap<MapColor, String> ColorDemap = new HashMap();
        static {
            // readable names for the map colors, in both directions
            ColorMap.put("clear", MapColor.NONE);
            ColorDemap.put(MapColor.NONE, "clear");
            ColorMap.put("pale_green", MapColor.GRASS);
            ColorDemap.put(MapColor.GRASS, "pale_green");
            ColorMap.put("pale_yellow", MapColor.SAND);
            ColorDemap.put(MapColor.SAND, "pale_yellow");
            ColorMap.put("white_gray", MapColor.WOOL);
            ColorDemap.put(MapColor.WOOL, "white_gray");
            ColorMap.put("bright_red", MapColor.FIRE);
            ColorDemap.put(MapColor.FIRE, "bright_red");
            ColorMap.put("pale_purple", MapColor.ICE);
            ColorDemap.put(MapColor.ICE, "pale_purple");
            ColorMap.put("iron_gray", MapColor.METAL);
            ColorDemap.put(MapColor.METAL, "iron_gray");
            ColorMap.put("dark_green", MapColor.PLANT);
            ColorDemap.put(MapColor.PLANT, "dark_green");
            ColorMap.put("white", MapColor.SNOW);
            ColorDemap.put(MapColor.SNOW, "white");
            ColorMap.put("light_blue_gray", MapColor.CLAY);
            ColorDemap.put(MapColor.CLAY, "light_blue_gray");
            ColorMap.put("dirt_brown", MapColor.DIRT);
            ColorDemap.put(MapColor.DIRT, "dirt_brown");
            ColorMap.put("stone_gray", MapColor.STONE);
            ColorDemap.put(MapColor.STONE, "stone_gray");
            ColorMap.put("water_blue", MapColor.WATER);
            ColorDemap.put(MapColor.WATER, "water_blue");
            ColorMap.put("oak_tan", MapColor.WOOD);
            ColorDemap.put(MapColor.WOOD, "oak_tan");
            ColorMap.put("off_white", MapColor.QUARTZ);
            ColorDemap.put(MapColor.QUARTZ, "off_white");
            
            // Most of the names in this group (orange through black) are also dye color names.
            // Because DyeColor.CODEC is tried first, such a string is decoded as a dye color and
            // never reaches ColorMap. Encoding, however, always writes the ColorDemap name.
            ColorMap.put("orange", MapColor.COLOR_ORANGE);
            ColorDemap.put(MapColor.COLOR_ORANGE, "orange");
            ColorMap.put("magenta", MapColor.COLOR_MAGENTA);
            ColorDemap.put(MapColor.COLOR_MAGENTA, "magenta");
            ColorMap.put("light_blue", MapColor.COLOR_LIGHT_BLUE);
            ColorDemap.put(MapColor.COLOR_LIGHT_BLUE, "light_blue");
            ColorMap.put("yellow", MapColor.COLOR_YELLOW);
            ColorDemap.put(MapColor.COLOR_YELLOW, "yellow");
            ColorMap.put("lime", MapColor.COLOR_LIGHT_GREEN);
            ColorDemap.put(MapColor.COLOR_LIGHT_GREEN, "lime");
            ColorMap.put("pink", MapColor.COLOR_PINK);
            ColorDemap.put(MapColor.COLOR_PINK, "pink");
            ColorMap.put("gray", MapColor.COLOR_GRAY);
            ColorDemap.put(MapColor.COLOR_GRAY, "gray");
            ColorMap.put("light_gray", MapColor.COLOR_LIGHT_GRAY);
            ColorDemap.put(MapColor.COLOR_LIGHT_GRAY, "light_gray");
            ColorMap.put("cyan", MapColor.COLOR_CYAN);
            ColorDemap.put(MapColor.COLOR_CYAN, "cyan");
            ColorMap.put("purple", MapColor.COLOR_PURPLE);
            ColorDemap.put(MapColor.COLOR_PURPLE, "purple");
            ColorMap.put("blue", MapColor.COLOR_BLUE);
            ColorDemap.put(MapColor.COLOR_BLUE, "blue");
            ColorMap.put("brown", MapColor.COLOR_BROWN);
            ColorDemap.put(MapColor.COLOR_BROWN, "brown");
            ColorMap.put("green", MapColor.COLOR_GREEN);
            ColorDemap.put(MapColor.COLOR_GREEN, "green");
            ColorMap.put("red", MapColor.COLOR_RED);
            ColorDemap.put(MapColor.COLOR_RED, "red");
            ColorMap.put("black", MapColor.COLOR_BLACK);
            ColorDemap.put(MapColor.COLOR_BLACK, "black");
            ColorMap.put("gold", MapColor.GOLD);
            ColorDemap.put(MapColor.GOLD, "gold");
            ColorMap.put("diamond_blue", MapColor.DIAMOND);
            ColorDemap.put(MapColor.DIAMOND, "diamond_blue");
            ColorMap.put("lapis_blue", MapColor.LAPIS);
            ColorDemap.put(MapColor.LAPIS, "lapis_blue");
            ColorMap.put("emerald_green", MapColor.EMERALD);
            ColorDemap.put(MapColor.EMERALD, "emerald_green");
            ColorMap.put("spruce_brown", MapColor.PODZOL);
            ColorDemap.put(MapColor.PODZOL, "spruce_brown");
            ColorMap.put("dark_red", MapColor.NETHER);
            ColorDemap.put(MapColor.NETHER, "dark_red");
            
            // Terracotta colors use the dye names with a terracotta_ prefix. terracotta_lime maps
            // to TERRACOTTA_LIGHT_GREEN, matching the plain lime entry above.
            ColorMap.put("terracotta_white", MapColor.TERRACOTTA_WHITE);
            ColorDemap.put(MapColor.TERRACOTTA_WHITE, "terracotta_white");
            ColorMap.put("terracotta_orange", MapColor.TERRACOTTA_ORANGE);
            ColorDemap.put(MapColor.TERRACOTTA_ORANGE, "terracotta_orange");
            ColorMap.put("terracotta_magenta", MapColor.TERRACOTTA_MAGENTA);
            ColorDemap.put(MapColor.TERRACOTTA_MAGENTA, "terracotta_magenta");
            ColorMap.put("terracotta_light_blue", MapColor.TERRACOTTA_LIGHT_BLUE);
            ColorDemap.put(MapColor.TERRACOTTA_LIGHT_BLUE, "terracotta_light_blue");
            ColorMap.put("terracotta_yellow", MapColor.TERRACOTTA_YELLOW);
            ColorDemap.put(MapColor.TERRACOTTA_YELLOW, "terracotta_yellow");
            ColorMap.put("terracotta_lime", MapColor.TERRACOTTA_LIGHT_GREEN);
            ColorDemap.put(MapColor.TERRACOTTA_LIGHT_GREEN, "terracotta_lime");
            ColorMap.put("terracotta_pink", MapColor.TERRACOTTA_PINK);
            ColorDemap.put(MapColor.TERRACOTTA_PINK, "terracotta_pink");
            ColorMap.put("terracotta_gray", MapColor.TERRACOTTA_GRAY);
            ColorDemap.put(MapColor.TERRACOTTA_GRAY, "terracotta_gray");
            ColorMap.put("terracotta_light_gray", MapColor.TERRACOTTA_LIGHT_GRAY);
            ColorDemap.put(MapColor.TERRACOTTA_LIGHT_GRAY, "terracotta_light_gray");
            ColorMap.put("terracotta_cyan", MapColor.TERRACOTTA_CYAN);
            ColorDemap.put(MapColor.TERRACOTTA_CYAN, "terracotta_cyan");
            ColorMap.put("terracotta_purple", MapColor.TERRACOTTA_PURPLE);
            ColorDemap.put(MapColor.TERRACOTTA_PURPLE, "terracotta_purple");
            ColorMap.put("terracotta_blue", MapColor.TERRACOTTA_BLUE);
            ColorDemap.put(MapColor.TERRACOTTA_BLUE, "terracotta_blue");
            ColorMap.put("terracotta_brown", MapColor.TERRACOTTA_BROWN);
            ColorDemap.put(MapColor.TERRACOTTA_BROWN, "terracotta_brown");
            ColorMap.put("terracotta_green", MapColor.TERRACOTTA_GREEN);
            ColorDemap.put(MapColor.TERRACOTTA_GREEN, "terracotta_green");
            ColorMap.put("terracotta_red", MapColor.TERRACOTTA_RED);
            ColorDemap.put(MapColor.TERRACOTTA_RED, "terracotta_red");
            ColorMap.put("terracotta_black", MapColor.TERRACOTTA_BLACK);
            ColorDemap.put(MapColor.TERRACOTTA_BLACK, "terracotta_black");
            
            // These names describe the color rather than the block, so dull_red reads as
            // CRIMSON_NYLIUM and teal reads as WARPED_NYLIUM.
            ColorMap.put("dull_red", MapColor.CRIMSON_NYLIUM);
            ColorDemap.put(MapColor.CRIMSON_NYLIUM, "dull_red");
            ColorMap.put("dull_pink", MapColor.CRIMSON_STEM);
            ColorDemap.put(MapColor.CRIMSON_STEM, "dull_pink");
            ColorMap.put("dark_crimson", MapColor.CRIMSON_HYPHAE);
            ColorDemap.put(MapColor.CRIMSON_HYPHAE, "dark_crimson");
            ColorMap.put("teal", MapColor.WARPED_NYLIUM);
            ColorDemap.put(MapColor.WARPED_NYLIUM, "teal");
            ColorMap.put("dark_aqua", MapColor.WARPED_STEM);
            ColorDemap.put(MapColor.WARPED_STEM, "dark_aqua");
            ColorMap.put("dark_dull_pink", MapColor.WARPED_HYPHAE);
            ColorDemap.put(MapColor.WARPED_HYPHAE, "dark_dull_pink");
            ColorMap.put("bright_teal", MapColor.WARPED_WART_BLOCK);
            ColorDemap.put(MapColor.WARPED_WART_BLOCK, "bright_teal");
            
            ColorMap.put("deepslate_gray", MapColor.DEEPSLATE);
            ColorDemap.put(MapColor.DEEPSLATE, "deepslate_gray");
            ColorMap.put("raw_iron_pink", MapColor.RAW_IRON);
            ColorDemap.put(MapColor.RAW_IRON, "raw_iron_pink");
            ColorMap.put("lichen_green", MapColor.GLOW_LICHEN);
            ColorDemap.put(MapColor.GLOW_LICHEN, "lichen_green");
        }
        /**
         * Used when standardProperties is absent altogether. Its values equal the per-field
         * fallbacks in the codec's else branch below: purple map color, three false flags,
         * slipperiness 0.6, both velocity multipliers 1, hardness and resistance -1, and GRASS
         * sounds. Change the two together so that a missing object and a parent that is not found
         * behave the same.
         */
        public static StandardProperties DEFAULT = new StandardProperties(Identifier.parse(""),MapColor.COLOR_PURPLE,false,false,false,0.6f,1f,1f,-1f,-1f,SoundType.GRASS);
        public static Codec<StandardProperties> CODEC = RecordCodecBuilder.create((instance) -> {
            // On encode every getter after parent wraps its value in Optional.of, so all ten of
            // those keys are written, even when a value was filled from a parent or a fallback.
            return instance.group(
                Identifier.CODEC.optionalFieldOf("parent",Identifier.parse("")).forGetter(StandardProperties::parent),
                Codec.either(
                    DyeColor.CODEC,
                    Codec.STRING.xmap((String name) -> {
                        // String branch of mapColor, reached only after DyeColor.CODEC rejects the
                        // value. A known name such as "pale_green" yields MapColor.GRASS. An
                        // unknown name produces an error result, which the xmap two lines down
                        // turns into a thrown IllegalStateException, so the either stops with an
                        // exception instead of a failed result.
                        if (ColorMap.containsKey(name)) {
                            return DataResult.success(ColorMap.get(name));
                        } else {
                            return DataResult.error(() -> "Preset \"" + name + "\" not a valid map color!");
                        }
                    }, (DataResult<MapColor> group) -> {return ColorDemap.get(group.getOrThrow(IllegalStateException::new));
                    }).xmap(drs -> drs.getOrThrow(IllegalStateException::new),bsg -> DataResult.success(bsg))
                ).xmap(e -> e.left().isPresent() ? e.left().get().getMapColor() : e.right().get(), (MapColor c) -> {
                    // Encoding always takes the string branch and writes ColorDemap's name for the
                    // color, even when the input was a dye color name.
                    return Either.right(c);
                }).optionalFieldOf("mapColor").forGetter((sprop) -> {return Optional.of(sprop.mapColor);}),
                Codec.BOOL.optionalFieldOf("nonOpaque").forGetter((sprop) -> {return Optional.of(sprop.nonOpaque);}),
                Codec.BOOL.optionalFieldOf("noCollision").forGetter((sprop) -> {return Optional.of(sprop.noCollision);}),
                Codec.BOOL.optionalFieldOf("replaceable").forGetter((sprop) -> {return Optional.of(sprop.replaceable);}),
                Codec.FLOAT.optionalFieldOf("slipperiness").forGetter((sprop) -> {return Optional.of(sprop.slipperiness);}),
                Codec.FLOAT.optionalFieldOf("velocityMultiplier").forGetter((sprop) -> {return Optional.of(sprop.velmult);}),
                Codec.FLOAT.optionalFieldOf("jumpVelocityMultiplier").forGetter((sprop) -> {return Optional.of(sprop.jumpvelmult);}),
                Codec.FLOAT.optionalFieldOf("hardness").forGetter((sprop) -> {return Optional.of(sprop.hardness);}),
                Codec.FLOAT.optionalFieldOf("resistance").forGetter((sprop) -> {return Optional.of(sprop.resistance);}),
                BlockSoundGroupRecord.CODEC.optionalFieldOf("soundGroup").forGetter((sprop) -> {return Optional.of(sprop.soundGroup);})
            ).apply(instance,(parent,mapColor,nonOpaque,noCollision,replaceable,slipperiness,velmult,jumpvelmult,hardness,resistance,soundGroup) -> {
                // parentBlock is looked up before the containsKey check but is read only in the
                // first branch, so a parent that is not registered never affects the result.
                Block parentBlock = BuiltInRegistries.BLOCK.getValue(parent);
                if (BuiltInRegistries.BLOCK.containsKey(parent)) {
                    // With a registered parent, each omitted field is taken from that parent. Map
                    // color, the collision-shape test and destroy speed come from its default
                    // block state, and nonOpaque is the negation of canOcclude. Friction, speed
                    // factor, jump factor, explosion resistance and the sound group come from the
                    // block itself, the sound group through the BlockAccessor cast. Example:
                    // parent minecraft:stone with only hardness 5 given keeps 5 and inherits the
                    // other nine values from stone.
                    return new StandardProperties(parent,mapColor.isEmpty() ? parentBlock.defaultBlockState().getMapColor(null,null) : mapColor.get(),nonOpaque.isEmpty() ? !parentBlock.defaultBlockState().canOcclude() : nonOpaque.get(), noCollision.isEmpty() ? parentBlock.defaultBlockState().getCollisionShape(null,null).isEmpty() : noCollision.get(), replaceable.isEmpty() ? parentBlock.defaultBlockState().canBeReplaced() : replaceable.get(), slipperiness.isEmpty() ? parentBlock.getFriction() : slipperiness.get(), velmult.isEmpty() ? parentBlock.getSpeedFactor() : velmult.get(), jumpvelmult.isEmpty() ? parentBlock.getJumpFactor() : jumpvelmult.get(), hardness.isEmpty() ? parentBlock.defaultBlockState().getDestroySpeed(null,null) : hardness.get(), resistance.isEmpty() ? parentBlock.getExplosionResistance() : resistance.get(), soundGroup.isEmpty() ? ((BlockAccessor) parentBlock).getDefaultSoundGroup() : soundGroup.get());
                } else {
                    // When parent is not found in BuiltInRegistries.BLOCK, each omitted field gets
                    // the same constant DEFAULT uses. For example, {"hardness": 2} with such a
                    // parent decodes to DEFAULT's values with hardness 2 and the parent as
                    // written.
                    return new StandardProperties(parent, mapColor.isEmpty() ? MapColor.COLOR_PURPLE : mapColor.get(), nonOpaque.isEmpty() ? false : nonOpaque.get(), noCollision.isEmpty() ? false : noCollision.get(), replaceable.isEmpty() ? false : replaceable.get(), slipperiness.isEmpty() ? 0.6f : slipperiness.get(), velmult.isEmpty() ? 1f : velmult.get(), jumpvelmult.isEmpty() ? 1f : jumpvelmult.get(), hardness.isEmpty() ? -1f : hardness.get(), resistance.isEmpty() ? -1f : resistance.get(), soundGroup.isEmpty() ? SoundType.GRASS : soundGroup.get());
                }
            });
        });
    }
    /**
     * Mirrors the constructor arguments of SoundType and gives the object form of a custom sound
     * group its shape for reading and writing.
     */
    public static record BlockSoundGroupRecord(float volume,float pitch,SoundEvent breakSound,SoundEvent stepSound,SoundEvent placeSound,SoundEvent hitSound,SoundEvent fallSound) {
        /**
         * Builds a variable-range SoundEvent from a bare identifier, and on encode writes back
         * only its location, so a round trip always yields a variable-range event.
         */
        public static Codec<SoundEvent> SoundEventCodec = Identifier.CODEC.xmap((Identifier i) -> {
            return SoundEvent.createVariableRangeEvent(i);
        },(SoundEvent se) -> {
            return se.location();
        });
        /**
         * Object form of a sound group. All seven keys are required and use snake_case names such
         * as break_sound, unlike the camelCase keys of the other codecs here.
         */
        public static Codec<BlockSettingsRecord.BlockSoundGroupRecord> GENERIC_CODEC = RecordCodecBuilder.create((instance) -> {
            return instance.group(
              Codec.FLOAT.fieldOf("volume").forGetter(BlockSettingsRecord.BlockSoundGroupRecord::volume),
              Codec.FLOAT.fieldOf("pitch").forGetter(BlockSettingsRecord.BlockSoundGroupRecord::pitch),
              BlockSoundGroupRecord.SoundEventCodec.fieldOf("break_sound").forGetter(BlockSettingsRecord.BlockSoundGroupRecord::breakSound),
              BlockSoundGroupRecord.SoundEventCodec.fieldOf("step_sound").forGetter(BlockSettingsRecord.BlockSoundGroupRecord::stepSound),
              BlockSoundGroupRecord.SoundEventCodec.fieldOf("place_sound").forGetter(BlockSettingsRecord.BlockSoundGroupRecord::placeSound),
              BlockSoundGroupRecord.SoundEventCodec.fieldOf("hit_sound").forGetter(BlockSettingsRecord.BlockSoundGroupRecord::hitSound),
              BlockSoundGroupRecord.SoundEventCodec.fieldOf("fall_sound").forGetter(BlockSettingsRecord.BlockSoundGroupRecord::fallSound)
            ).apply(instance, BlockSoundGroupRecord::new);
        });
        /**
         * Converts the record into a SoundType and back, field by field; on encode the SoundType's
         * sound getters supply the events.
         */
        public static Codec<SoundType> BASE_CODEC = BlockSoundGroupRecord.GENERIC_CODEC.xmap((BlockSettingsRecord.BlockSoundGroupRecord bsgr) -> {
            return new SoundType(bsgr.volume,bsgr.pitch,bsgr.breakSound, bsgr.stepSound, bsgr.placeSound, bsgr.hitSound, bsgr.fallSound);
        }, (SoundType st) -> {
            return new BlockSettingsRecord.BlockSoundGroupRecord(st.volume,st.pitch,st.getBreakSound(), st.getStepSound(), st.getPlaceSound(), st.getHitSound(), st.getFallSound());
        });
        /**
         * Preset names for the vanilla sound groups, read by STRING_CODEC. soundGroupDemap holds
         * the reverse mapping and decides in CODEC whether a SoundType is written as a name or as
         * a full object. A preset listed here but missing from soundGroupDemap still decodes by
         * name but encodes in object form.
         */
        public static final HashMap<String, SoundType> soundGroupMap = new HashMap<String, SoundType>();
        public static final HashMap<SoundType, String> soundGroupDemap = new HashMap<SoundType, String>();
        static {
          // Some names differ from their constant: stem is HARD_CROP, nether_stem is STEM,
          // weeping_vines_low_pitch is TWISTING_VINES, flowerbed is PINK_PETALS, and slime, honey,
          // coral, bone and netherite drop the _BLOCK suffix. The reverse entries below must use
          // the same names.
          soundGroupMap.put("intentionally_empty",SoundType.EMPTY);
          soundGroupMap.put("wood",SoundType.WOOD);
          soundGroupMap.put("gravel",SoundType.GRAVEL);
          soundGroupMap.put("grass",SoundType.GRASS);
          soundGroupMap.put("lily_pad",SoundType.LILY_PAD);
          soundGroupMap.put("stone",SoundType.STONE);
          soundGroupMap.put("metal",SoundType.METAL);
          soundGroupMap.put("glass",SoundType.GLASS);
          soundGroupMap.put("wool",SoundType.WOOL);
          soundGroupMap.put("sand",SoundType.SAND);
          soundGroupMap.put("snow",SoundType.SNOW);
          soundGroupMap.put("powder_snow",SoundType.POWDER_SNOW);
          soundGroupMap.put("ladder",SoundType.LADDER);
          soundGroupMap.put("anvil",SoundType.ANVIL);
          soundGroupMap.put("slime",SoundType.SLIME_BLOCK);
          soundGroupMap.put("honey",SoundType.HONEY_BLOCK);
          soundGroupMap.put("wet_grass",SoundType.WET_GRASS);
          soundGroupMap.put("coral",SoundType.CORAL_BLOCK);
          soundGroupMap.put("bamboo",SoundType.BAMBOO);
          soundGroupMap.put("bamboo_sapling",SoundType.BAMBOO_SAPLING);
          soundGroupMap.put("scaffolding",SoundType.SCAFFOLDING);
          soundGroupMap.put("sweet_berry_bush",SoundType.SWEET_BERRY_BUSH);
          soundGroupMap.put("crop",SoundType.CROP);
          soundGroupMap.put("stem",SoundType.HARD_CROP);
          soundGroupMap.put("vine",SoundType.VINE);
          soundGroupMap.put("nether_wart",SoundType.NETHER_WART);
          soundGroupMap.put("lantern",SoundType.LANTERN);
          soundGroupMap.put("nether_stem",SoundType.STEM);
          soundGroupMap.put("nylium",SoundType.NYLIUM);
          soundGroupMap.put("fungus",SoundType.FUNGUS);
          soundGroupMap.put("roots",SoundType.ROOTS);
          soundGroupMap.put("shroomlight",SoundType.SHROOMLIGHT);
          soundGroupMap.put("weeping_vines",SoundType.WEEPING_VINES);
          soundGroupMap.put("weeping_vines_low_pitch",SoundType.TWISTING_VINES);
          soundGroupMap.put("soul_sand",SoundType.SOUL_SAND);
          soundGroupMap.put("soul_soil",SoundType.SOUL_SOIL);
          soundGroupMap.put("basalt",SoundType.BASALT);
          soundGroupMap.put("wart_block",SoundType.WART_BLOCK);
          soundGroupMap.put("netherrack",SoundType.NETHERRACK);
          soundGroupMap.put("nether_bricks",SoundType.NETHER_BRICKS);
          soundGroupMap.put("nether_sprouts",SoundType.NETHER_SPROUTS);
          soundGroupMap.put("nether_ore",SoundType.NETHER_ORE);
          soundGroupMap.put("bone",SoundType.BONE_BLOCK);
          soundGroupMap.put("netherite",SoundType.NETHERITE_BLOCK);
          soundGroupMap.put("ancient_debris",SoundType.ANCIENT_DEBRIS);
          soundGroupMap.put("lodestone",SoundType.LODESTONE);
          soundGroupMap.put("chain",SoundType.CHAIN);
          soundGroupMap.put("nether_gold_ore",SoundType.NETHER_GOLD_ORE);
          soundGroupMap.put("gilded_blackstone",SoundType.GILDED_BLACKSTONE);
          soundGroupMap.put("candle",SoundType.CANDLE);
          soundGroupMap.put("amethyst_block",SoundType.AMETHYST);
          soundGroupMap.put("amethyst_cluster",SoundType.AMETHYST_CLUSTER);
          soundGroupMap.put("small_amethyst_bud",SoundType.SMALL_AMETHYST_BUD);
          soundGroupMap.put("medium_amethyst_bud",SoundType.MEDIUM_AMETHYST_BUD);
          soundGroupMap.put("large_amethyst_bud",SoundType.LARGE_AMETHYST_BUD);
          soundGroupMap.put("tuff",SoundType.TUFF);
          soundGroupMap.put("tuff_bricks",SoundType.TUFF_BRICKS);
          soundGroupMap.put("polished_tuff",SoundType.POLISHED_TUFF);
          soundGroupMap.put("calcite",SoundType.CALCITE);
          soundGroupMap.put("dripstone_block",SoundType.DRIPSTONE_BLOCK);
          soundGroupMap.put("pointed_dripstone",SoundType.POINTED_DRIPSTONE);
          soundGroupMap.put("copper",SoundType.COPPER);
          soundGroupMap.put("copper_bulb",SoundType.COPPER_BULB);
          soundGroupMap.put("copper_grate",SoundType.COPPER_GRATE);
          soundGroupMap.put("cave_vines",SoundType.CAVE_VINES);
          soundGroupMap.put("spore_blossom",SoundType.SPORE_BLOSSOM);
          soundGroupMap.put("cactus_flower",SoundType.CACTUS_FLOWER);
          soundGroupMap.put("azalea",SoundType.AZALEA);
          soundGroupMap.put("flowering_azalea",SoundType.FLOWERING_AZALEA);
          soundGroupMap.put("moss_carpet",SoundType.MOSS_CARPET);
          soundGroupMap.put("flowerbed",SoundType.PINK_PETALS);
          soundGroupMap.put("leaf_litter",SoundType.LEAF_LITTER);
          soundGroupMap.put("moss_block",SoundType.MOSS);
          soundGroupMap.put("big_dripleaf",SoundType.BIG_DRIPLEAF);
          soundGroupMap.put("small_dripleaf",SoundType.SMALL_DRIPLEAF);
          soundGroupMap.put("rooted_dirt",SoundType.ROOTED_DIRT);
          soundGroupMap.put("hanging_roots",SoundType.HANGING_ROOTS);
          soundGroupMap.put("azalea_leaves",SoundType.AZALEA_LEAVES);
          soundGroupMap.put("sculk_sensor",SoundType.SCULK_SENSOR);
          soundGroupMap.put("sculk_catalyst",SoundType.SCULK_CATALYST);
          soundGroupMap.put("sculk",SoundType.SCULK);
          soundGroupMap.put("sculk_vein",SoundType.SCULK_VEIN);
          soundGroupMap.put("sculk_shrieker",SoundType.SCULK_SHRIEKER);
          soundGroupMap.put("glow_lichen",SoundType.GLOW_LICHEN);
          soundGroupMap.put("deepslate",SoundType.DEEPSLATE);
          soundGroupMap.put("deepslate_bricks",SoundType.DEEPSLATE_BRICKS);
          soundGroupMap.put("deepslate_tiles",SoundType.DEEPSLATE_TILES);
          soundGroupMap.put("polished_deepslate",SoundType.POLISHED_DEEPSLATE);
          soundGroupMap.put("froglight",SoundType.FROGLIGHT);
          soundGroupMap.put("frogspawn",SoundType.FROGSPAWN);
          soundGroupMap.put("mangrove_roots",SoundType.MANGROVE_ROOTS);
          soundGroupMap.put("muddy_mangrove_roots",SoundType.MUDDY_MANGROVE_ROOTS);
          soundGroupMap.put("mud",SoundType.MUD);
          soundGroupMap.put("mud_bricks",SoundType.MUD_BRICKS);
          soundGroupMap.put("packed_mud",SoundType.PACKED_MUD);
          soundGroupMap.put("hanging_sign",SoundType.HANGING_SIGN);
          soundGroupMap.put("nether_wood_hanging_sign",SoundType.NETHER_WOOD_HANGING_SIGN);
          soundGroupMap.put("bamboo_wood_hanging_sign",SoundType.BAMBOO_WOOD_HANGING_SIGN);
          soundGroupMap.put("bamboo_wood", SoundType.BAMBOO_WOOD);
          soundGroupMap.put("nether_wood", SoundType.NETHER_WOOD);
          soundGroupMap.put("cherry_wood", SoundType.CHERRY_WOOD);
          soundGroupMap.put("cherry_sapling", SoundType.CHERRY_SAPLING);
          soundGroupMap.put("cherry_leaves", SoundType.CHERRY_LEAVES);
          soundGroupMap.put("cherry_wood_hanging_sign", SoundType.CHERRY_WOOD_HANGING_SIGN);
          soundGroupMap.put("chiseled_bookshelf", SoundType.CHISELED_BOOKSHELF);
          soundGroupMap.put("suspicious_sand", SoundType.SUSPICIOUS_SAND);
          soundGroupMap.put("suspicious_gravel", SoundType.SUSPICIOUS_GRAVEL);
          soundGroupMap.put("decorated_pot", SoundType.DECORATED_POT);
          soundGroupMap.put("decorated_pot_shatter", SoundType.DECORATED_POT_CRACKED);
          soundGroupMap.put("trial_spawner", SoundType.TRIAL_SPAWNER);
          soundGroupMap.put("sponge", SoundType.SPONGE);
          soundGroupMap.put("wet_sponge", SoundType.WET_SPONGE);
          soundGroupMap.put("vault", SoundType.VAULT);
          soundGroupMap.put("creaking_heart", SoundType.CREAKING_HEART);
          soundGroupMap.put("heavy_core", SoundType.HEAVY_CORE);
          soundGroupMap.put("cobweb", SoundType.COBWEB);
          soundGroupMap.put("spawner", SoundType.SPAWNER);
          soundGroupMap.put("resin", SoundType.RESIN);
          soundGroupMap.put("resin_bricks", SoundType.RESIN_BRICKS);
          soundGroupMap.put("iron",  SoundType.IRON);
          soundGroupMap.put("dried_ghast", SoundType.DRIED_GHAST);
          
          // Inverse of the entries above, one for each name. A SoundType keyed here is encoded by
          // CODEC as its name string.
          soundGroupDemap.put(SoundType.EMPTY, "intentionally_empty");
          soundGroupDemap.put(SoundType.WOOD, "wood");
          soundGroupDemap.put(SoundType.GRAVEL, "gravel");
          soundGroupDemap.put(SoundType.GRASS, "grass");
          soundGroupDemap.put(SoundType.LILY_PAD, "lily_pad");
          soundGroupDemap.put(SoundType.STONE, "stone");
          soundGroupDemap.put(SoundType.METAL, "metal");
          soundGroupDemap.put(SoundType.GLASS, "glass");
          soundGroupDemap.put(SoundType.WOOL, "wool");
          soundGroupDemap.put(SoundType.SAND, "sand");
          soundGroupDemap.put(SoundType.SNOW, "snow");
          soundGroupDemap.put(SoundType.POWDER_SNOW, "powder_snow");
          soundGroupDemap.put(SoundType.LADDER, "ladder");
          soundGroupDemap.put(SoundType.ANVIL, "anvil");
          soundGroupDemap.put(SoundType.SLIME_BLOCK, "slime");
          soundGroupDemap.put(SoundType.HONEY_BLOCK, "honey");
          soundGroupDemap.put(SoundType.WET_GRASS, "wet_grass");
          soundGroupDemap.put(SoundType.CORAL_BLOCK, "coral");
          soundGroupDemap.put(SoundType.BAMBOO, "bamboo");
          soundGroupDemap.put(SoundType.BAMBOO_SAPLING, "bamboo_sapling");
          soundGroupDemap.put(SoundType.SCAFFOLDING, "scaffolding");
          soundGroupDemap.put(SoundType.SWEET_BERRY_BUSH, "sweet_berry_bush");
          soundGroupDemap.put(SoundType.CROP, "crop");
          soundGroupDemap.put(SoundType.HARD_CROP, "stem");
          soundGroupDemap.put(SoundType.VINE, "vine");
          soundGroupDemap.put(SoundType.NETHER_WART, "nether_wart");
          soundGroupDemap.put(SoundType.LANTERN, "lantern");
          soundGroupDemap.put(SoundType.STEM, "nether_stem");
          soundGroupDemap.put(SoundType.NYLIUM, "nylium");
          soundGroupDemap.put(SoundType.FUNGUS, "fungus");
          soundGroupDemap.put(SoundType.ROOTS, "roots");
          soundGroupDemap.put(SoundType.SHROOMLIGHT, "shroomlight");
          soundGroupDemap.put(SoundType.WEEPING_VINES, "weeping_vines");
          soundGroupDemap.put(SoundType.TWISTING_VINES, "weeping_vines_low_pitch");
          soundGroupDemap.put(SoundType.SOUL_SAND, "soul_sand");
          soundGroupDemap.put(SoundType.SOUL_SOIL, "soul_soil");
          soundGroupDemap.put(SoundType.BASALT, "basalt");
          soundGroupDemap.put(SoundType.WART_BLOCK, "wart_block");
          soundGroupDemap.put(SoundType.NETHERRACK, "netherrack");
          soundGroupDemap.put(SoundType.NETHER_BRICKS, "nether_bricks");
          soundGroupDemap.put(SoundType.NETHER_SPROUTS, "nether_sprouts");
          soundGroupDemap.put(SoundType.NETHER_ORE, "nether_ore");
          soundGroupDemap.put(SoundType.BONE_BLOCK, "bone");
          soundGroupDemap.put(SoundType.NETHERITE_BLOCK, "netherite");
          soundGroupDemap.put(SoundType.ANCIENT_DEBRIS, "ancient_debris");
          soundGroupDemap.put(SoundType.LODESTONE, "lodestone");
          soundGroupDemap.put(SoundType.CHAIN, "chain");
          soundGroupDemap.put(SoundType.NETHER_GOLD_ORE, "nether_gold_ore");
          soundGroupDemap.put(SoundType.GILDED_BLACKSTONE, "gilded_blackstone");
          soundGroupDemap.put(SoundType.CANDLE, "candle");
          soundGroupDemap.put(SoundType.AMETHYST, "amethyst_block");
          soundGroupDemap.put(SoundType.AMETHYST_CLUSTER, "amethyst_cluster");
          soundGroupDemap.put(SoundType.SMALL_AMETHYST_BUD, "small_amethyst_bud");
          soundGroupDemap.put(SoundType.MEDIUM_AMETHYST_BUD, "medium_amethyst_bud");
          soundGroupDemap.put(SoundType.LARGE_AMETHYST_BUD, "large_amethyst_bud");
          soundGroupDemap.put(SoundType.TUFF, "tuff");
          soundGroupDemap.put(SoundType.TUFF_BRICKS, "tuff_bricks");
          soundGroupDemap.put(SoundType.POLISHED_TUFF, "polished_tuff");
          soundGroupDemap.put(SoundType.CALCITE, "calcite");
          soundGroupDemap.put(SoundType.DRIPSTONE_BLOCK, "dripstone_block");
          soundGroupDemap.put(SoundType.POINTED_DRIPSTONE, "pointed_dripstone");
          soundGroupDemap.put(SoundType.COPPER, "copper");
          soundGroupDemap.put(SoundType.COPPER_BULB, "copper_bulb");
          soundGroupDemap.put(SoundType.COPPER_GRATE, "copper_grate");
          soundGroupDemap.put(SoundType.CAVE_VINES, "cave_vines");
          soundGroupDemap.put(SoundType.SPORE_BLOSSOM, "spore_blossom");
          soundGroupDemap.put(SoundType.CACTUS_FLOWER, "cactus_flower");
          soundGroupDemap.put(SoundType.AZALEA, "azalea");
          soundGroupDemap.put(SoundType.FLOWERING_AZALEA, "flowering_azalea");
          soundGroupDemap.put(SoundType.MOSS_CARPET, "moss_carpet");
          soundGroupDemap.put(SoundType.PINK_PETALS, "flowerbed");
          soundGroupDemap.put(SoundType.LEAF_LITTER, "leaf_litter");
          soundGroupDemap.put(SoundType.MOSS, "moss_block");
          soundGroupDemap.put(SoundType.BIG_DRIPLEAF, "big_dripleaf");
          soundGroupDemap.put(SoundType.SMALL_DRIPLEAF, "small_dripleaf");
          soundGroupDemap.put(SoundType.ROOTED_DIRT, "rooted_dirt");
          soundGroupDemap.put(SoundType.HANGING_ROOTS, "hanging_roots");
          soundGroupDemap.put(SoundType.AZALEA_LEAVES, "azalea_leaves");
          soundGroupDemap.put(SoundType.SCULK_SENSOR, "sculk_sensor");
          soundGroupDemap.put(SoundType.SCULK_CATALYST, "sculk_catalyst");
          soundGroupDemap.put(SoundType.SCULK, "sculk");
          soundGroupDemap.put(SoundType.SCULK_VEIN, "sculk_vein");
          soundGroupDemap.put(SoundType.SCULK_SHRIEKER, "sculk_shrieker");
          soundGroupDemap.put(SoundType.GLOW_LICHEN, "glow_lichen");
          soundGroupDemap.put(SoundType.DEEPSLATE, "deepslate");
          soundGroupDemap.put(SoundType.DEEPSLATE_BRICKS, "deepslate_bricks");
          soundGroupDemap.put(SoundType.DEEPSLATE_TILES, "deepslate_tiles");
          soundGroupDemap.put(SoundType.POLISHED_DEEPSLATE, "polished_deepslate");
          soundGroupDemap.put(SoundType.FROGLIGHT, "froglight");
          soundGroupDemap.put(SoundType.FROGSPAWN, "frogspawn");
          soundGroupDemap.put(SoundType.MANGROVE_ROOTS, "mangrove_roots");
          soundGroupDemap.put(SoundType.MUDDY_MANGROVE_ROOTS, "muddy_mangrove_roots");
          soundGroupDemap.put(SoundType.MUD, "mud");
          soundGroupDemap.put(SoundType.MUD_BRICKS, "mud_bricks");
          soundGroupDemap.put(SoundType.PACKED_MUD, "packed_mud");
          soundGroupDemap.put(SoundType.HANGING_SIGN, "hanging_sign");
          soundGroupDemap.put(SoundType.NETHER_WOOD_HANGING_SIGN, "nether_wood_hanging_sign");
          soundGroupDemap.put(SoundType.BAMBOO_WOOD_HANGING_SIGN, "bamboo_wood_hanging_sign");
          soundGroupDemap.put(SoundType.BAMBOO_WOOD, "bamboo_wood");
          soundGroupDemap.put(SoundType.NETHER_WOOD, "nether_wood");
          soundGroupDemap.put(SoundType.CHERRY_WOOD, "cherry_wood");
          soundGroupDemap.put(SoundType.CHERRY_SAPLING, "cherry_sapling");
          soundGroupDemap.put(SoundType.CHERRY_LEAVES, "cherry_leaves");
          soundGroupDemap.put(SoundType.CHERRY_WOOD_HANGING_SIGN, "cherry_wood_hanging_sign");
          soundGroupDemap.put(SoundType.CHISELED_BOOKSHELF, "chiseled_bookshelf");
          soundGroupDemap.put(SoundType.SUSPICIOUS_SAND, "suspicious_sand");
          soundGroupDemap.put(SoundType.SUSPICIOUS_GRAVEL, "suspicious_gravel");
          soundGroupDemap.put(SoundType.DECORATED_POT, "decorated_pot");
          soundGroupDemap.put(SoundType.DECORATED_POT_CRACKED, "decorated_pot_shatter");
          soundGroupDemap.put(SoundType.TRIAL_SPAWNER, "trial_spawner");
          soundGroupDemap.put(SoundType.SPONGE, "sponge");
          soundGroupDemap.put(SoundType.WET_SPONGE, "wet_sponge");
          soundGroupDemap.put(SoundType.VAULT, "vault");
          soundGroupDemap.put(SoundType.CREAKING_HEART, "creaking_heart");
          soundGroupDemap.put(SoundType.HEAVY_CORE, "heavy_core");
          soundGroupDemap.put(SoundType.COBWEB, "cobweb");
          soundGroupDemap.put(SoundType.SPAWNER, "spawner");
          soundGroupDemap.put(SoundType.RESIN, "resin");
          soundGroupDemap.put(SoundType.RESIN_BRICKS, "resin_bricks");
          soundGroupDemap.put(SoundType.IRON, "iron");
          soundGroupDemap.put(SoundType.DRIED_GHAST, "dried_ghast");
        }
        /**
         * Reads a preset name through soundGroupMap. As with map color names, an unknown name
         * becomes an error result, and the trailing xmap throws it as IllegalStateException.
         * Inside CODEC an unknown string therefore stops decoding instead of falling through to
         * BASE_CODEC. A JSON object is rejected by Codec.STRING itself and does reach BASE_CODEC.
         */
        public static Codec<SoundType> STRING_CODEC = Codec.STRING.xmap((String name) -> {
            if (soundGroupMap.containsKey(name)) {
                return DataResult.success(soundGroupMap.get(name));
            } else {
                return DataResult.error(() -> "Preset \"" + name + "\" not a valid block sound group preset!");
            }
        }, (DataResult<SoundType> group) -> {return soundGroupDemap.get(group.getOrThrow(IllegalStateException::new));}).xmap(drs -> drs.getOrThrow(IllegalStateException::new),bsg -> DataResult.success(bsg));
        /**
         * A sound group may be given as a preset name or as a full object, and decoding tries the
         * name first. Encoding writes the name when soundGroupDemap knows the SoundType and the
         * full object otherwise; for example, SoundType.STONE is written as "stone".
         */
        public static Codec<SoundType> CODEC = Codec.either(STRING_CODEC,BASE_CODEC).xmap(e -> e.left().isPresent() ? e.left().get() : e.right().get(), (SoundType st) -> {
            if (soundGroupDemap.containsKey(st)) {
                return Either.left(st);
            } else {return Either.right(st);}
        });
    }
    
    /**
     * Nested, JSON-shaped form of a block definition that CODEC reads before it is flattened into
     * BlockSettingsRecord. It also holds the codecs for the arguments list, whose entries may be
     * configured features, colors, blocks, block states, BlockSetTypes or floats.
     */
    public static record intermedRecord(String renderLayer, String id, String namespace, String type, String explodeCommand, String onExplodedCommand, StandardProperties standardProperties, AmalgamSpecific amalgamSpecific, List<Object> arguments, List<Identifier> tags, BlockSettingsRecord.Variants variants) {
        /**
         * Resolves a block identifier by checking the vanilla BLOCK registry and
         * ModRegistries.customBlockRegistry up to 100 times with 5 ms sleeps. This can block the
         * decoding thread for about half a second, and an error line is logged on every miss.
         */
        public static Codec<Block> blockCodec = Identifier.CODEC.comapFlatMap((Identifier id) -> {
            // the block may still be registering, so retry briefly before giving up
            for (int i = 0; i < 100; ++i) {
                if (!(ModRegistries.customBlockRegistry.containsKey(id) || BuiltInRegistries.BLOCK.containsKey(id))) {
                    try {
                        QualityCommands.LOGGER.error("waiting on " + id.toString());
                        Thread.sleep(5);
                    } catch(Exception e) {
                        QualityCommands.LOGGER.error("Failed to delay");
                    }
                } else {
                    // Checked first, so an identifier present in both registries resolves to the
                    // vanilla block.
                    if (BuiltInRegistries.BLOCK.containsKey(id)) {
                        return DataResult.success(BuiltInRegistries.BLOCK.getValue(id));
                    } else {
                        return DataResult.success(ModRegistries.customBlockRegistry.getValue(id));
                    }
                }
            }
            // After the loop gives up, one last lookup falls back to the ModRegistries.blocks map
            // rather than customBlockRegistry before reporting "No such block".
            return BuiltInRegistries.BLOCK.containsKey(id) ? DataResult.success(BuiltInRegistries.BLOCK.getValue(id)) : ModRegistries.blocks.containsKey(id) ? DataResult.success(ModRegistries.blocks.get(id)) : DataResult.error(() -> "No such block: " + id.toString());
        }, (Block b) -> {
            // Encoding writes the identifier taken from the key of the block's built-in registry
            // holder.
            return b.builtInRegistryHolder().unwrapKey().get().identifier();
        });
        /**
         * A block state is given as {"block": <id>} and always decodes to that block's default
         * state. Encoding writes only the block, so the property values of any other state are not
         * kept.
         */
        public static Codec<BlockState> blockStateCodec = RecordCodecBuilder.create((instance) -> instance.group(blockCodec.fieldOf("block").forGetter(BlockBehaviour.BlockStateBase::getBlock)).apply(instance, (block) -> block.defaultBlockState()));
        /**
         * Wraps ConfiguredFeature.CODEC under a "configuredFeature" key, so a configured feature
         * argument is an object with that single key rather than a bare value.
         */
        public static Codec<Holder<ConfiguredFeature<?,?>>> configuredFeatureCodec = RecordCodecBuilder.create((instance) -> instance.group(ConfiguredFeature.CODEC.fieldOf("configuredFeature").forGetter((x) -> x)).apply(instance, (block) -> block));
        /**
         * Decodes one entry of the arguments list into an Object through nested Codec.either
         * calls, tried in this order: configured feature object, ColorRGBA, block identifier,
         * block state object, full BlockSetType, BlockSetTypeRef object, then float string. Each
         * xmap collapses an Either to its present side. On encode, instanceof tests pick the
         * branch: a configured-feature Holder goes left, a Float becomes a float string,
         * BlockState and BlockSetType use their own codecs, a Block becomes its identifier, and
         * anything else is cast to ColorRGBA. A BlockSetType is always written in full, never as a
         * reference.
         */
        public static Codec<Object> argumentCodec = Codec.either(configuredFeatureCodec,Codec.either(Codec.either(Codec.either(ColorRGBA.CODEC,blockCodec).xmap((e) -> e.left().isPresent() ? e.left().get() : e.right().get(),(x) -> x instanceof Block ? Either.right((Block) x) : Either.left((ColorRGBA) x)),Codec.either(blockStateCodec,Codec.either(CODEC_BlockSetType,CODEC_BlockSetTypeREF).xmap((e)->e.left().isPresent() ? e.left().get() : e.right().get(), (x) -> Either.left(x))).xmap((e) -> e.left().isPresent() ? e.left().get() : e.right().get(),(x) -> x instanceof BlockSetType ? Either.right((BlockSetType) x) : Either.left((BlockState) x))).xmap((e) -> e.left().isPresent() ? e.left().get() : e.right().get(),(x) -> x instanceof BlockState || x instanceof BlockSetType ? Either.right(x) : Either.left(x)),Codec.STRING.comapFlatMap((String s) -> {
            // Float arguments must end in f: "1.5f" decodes to 1.5 and encodes back as "1.5f",
            // while "1.5" is rejected. Because blockCodec is tried earlier, any string that also
            // parses as an identifier first goes through that codec's waiting loop before it
            // reaches this branch.
            if (s.endsWith("f")) {
                try {
                  // Only the final f is stripped before Float.valueOf, so "xf" leaves "x", which
                  // ends in the NumberFormatException branch.
                  return DataResult.success(Float.valueOf(s.substring(0, s.length() - 1)));
                } catch (NumberFormatException n) {
                  return DataResult.error(() -> "Not a float: " + s);
            }
            } else {
                  // A string without a trailing f fails here, and since this is the last branch,
                  // the whole argument then fails to decode.
                  return DataResult.error(() -> "Not a float: " + s);
            }
        }, (Float f) -> String.valueOf(f) + "f")).xmap((e) -> e.left().isPresent() ? e.left().get() : e.right().get(), (x) -> x instanceof Float ? Either.right((Float) x) : Either.left(x))).xmap((e) -> e.left().isPresent() ? e.left().get() : e.right().get(),(x) -> (x instanceof Holder<?> e)
            && e.unwrapKey().map(key -> key.isFor(Registries.CONFIGURED_FEATURE)).orElse(e.value() instanceof ConfiguredFeature) ? Either.left((Holder<ConfiguredFeature<?,?>>) x) : Either.right(x));
        /**
         * Only id and namespace are required, and every other key has a default. A missing
         * standardProperties, amalgamSpecific or variants object takes the DEFAULT of its record,
         * and missing arguments and tags become empty lists.
         */
        public static Codec<intermedRecord> CODEC = RecordCodecBuilder.create(
      (instance) -> instance.group(
        Codec.STRING.optionalFieldOf("renderLayer","default").forGetter(intermedRecord::renderLayer),
        Codec.STRING.fieldOf("id").forGetter(intermedRecord::id),
        Codec.STRING.fieldOf("namespace").forGetter(intermedRecord::namespace),
        Codec.STRING.optionalFieldOf("type","Block").forGetter(intermedRecord::type),
        Codec.STRING.optionalFieldOf("explodeCommand","say explodeCommand not set").forGetter(intermedRecord::explodeCommand),
        Codec.STRING.optionalFieldOf("onExplodedCommand","say onExplodedCommand not set").forGetter(intermedRecord::onExplodedCommand),
        StandardProperties.CODEC.optionalFieldOf("standardProperties",StandardProperties.DEFAULT).forGetter(intermedRecord::standardProperties),
        AmalgamSpecific.CODEC.optionalFieldOf("amalgamSpecific",AmalgamSpecific.DEFAULT).forGetter(intermedRecord::amalgamSpecific),
        argumentCodec.listOf().optionalFieldOf("arguments",List.of()).forGetter(intermedRecord::arguments),
        Identifier.CODEC.listOf().optionalFieldOf("tags",List.of()).forGetter(intermedRecord::tags),
        Variants.CODEC.optionalFieldOf("variants",Variants.DEFAULT).forGetter(intermedRecord::variants)
      ).apply(instance,intermedRecord::new)
        );
    }
}
