/*
 * Holds the keys and registries for the mod's data-driven content, and turns decoded block and
 * item definitions into game objects. The two codecs only decode: each BlockSettingsRecord or
 * ItemSettingsRecord becomes a Block or Item through createBlock or createItem, and encoding
 * throws. Both builders store the key under construction in currentRegisteringKey before any
 * constructor runs. createBlock also gives each state of the new block a global state id and
 * records it in customStates. Blocks.AIR carries the block's tags into the constructor.
 */
package ember.qualitycommands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.Lifecycle;

import ember.qualitycommands.blocks.BlockAmalgamBlock;
import ember.qualitycommands.blocks.SelfRemovalBlock;
import ember.qualitycommands.util.BlockAccessor;
import ember.qualitycommands.util.EquipmentModifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * The mod's data-pack registries. The pre-core ones (block set types, status effects, equipment
 * modifiers) load first; the core ones (custom blocks and items) load with them as context.
 */
public class ModRegistries {
    /**
     * Each key uses the mod's namespace, so a data pack's entries sit under a qualitycommands
     * folder, as in data/t/qualitycommands/block/a.json in the tests.
     */
    public static final ResourceKey<Registry<BlockSetType>> BLOCK_SET_TYPE_KEY = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(QualityCommands.MOD_ID, "block_set_type"));
    public static final ResourceKey<Registry<MobEffect>> EFFECT_KEY = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(QualityCommands.MOD_ID, "status_effect"));
    public static final ResourceKey<Registry<EquipmentModifier>> EQUIPMENT_MODIFIER_KEY = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(QualityCommands.MOD_ID, "equipment_modifier"));
    public static final ResourceKey<Registry<Block>> CUSTOM_BLOCK_KEY = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(QualityCommands.MOD_ID, "block"));
    public static final ResourceKey<Registry<Item>> CUSTOM_ITEM_KEY = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(QualityCommands.MOD_ID, "item"));

    /**
     * Each registry starts empty with a stable lifecycle; the fields are not final, so any code
     * can swap in another instance.
     */
    public static Registry<BlockSetType> customBlockSetTypeRegistry = new MappedRegistry<>(BLOCK_SET_TYPE_KEY, Lifecycle.stable());
    public static Registry<MobEffect> customEffectRegistry = new MappedRegistry<>(EFFECT_KEY, Lifecycle.stable());
    public static Registry<EquipmentModifier> equipmentModifierRegistry = new MappedRegistry<>(EQUIPMENT_MODIFIER_KEY, Lifecycle.stable());
    public static Registry<Block> customBlockRegistry = new MappedRegistry<>(CUSTOM_BLOCK_KEY, Lifecycle.stable());
    public static Registry<Item> customItemRegistry = new MappedRegistry<>(CUSTOM_ITEM_KEY, Lifecycle.stable());

    /** Custom blocks and items by id; WorldLoaderMixin points these at the modifiers' safemaps. */
    public static Map<Identifier, Block> blocks = new HashMap<>();
    public static Map<Identifier, Item> items = new HashMap<>();
    /** The key of the block or item being built, which its intrusive holder takes. */
    public static ResourceKey<?> currentRegisteringKey;
    /** The states of the custom blocks, removed from Block.BLOCK_STATE_REGISTRY before a reload. */
    public static final List<BlockState> customStates = new ArrayList<>();
    public static boolean loadingCoreRegistries = false;

    /**
     * Every decoded block entry runs createBlock, with its side effects on the state id map and
     * customStates; the encode direction always throws, so this codec can read but never write.
     */
    public static final Codec<Block> CUSTOM_BLOCK_CODEC = BlockSettingsRecord.CODEC.xmap(ModRegistries::createBlock, block -> {
        throw new UnsupportedOperationException("custom blocks are not encoded");
    });
    /**
     * Decoding runs createItem once per entry; encoding an item always throws.
     */
    public static final Codec<Item> CUSTOM_ITEM_CODEC = ItemSettingsRecord.CODEC.xmap(ModRegistries::createItem, item -> {
        throw new UnsupportedOperationException("custom items are not encoded");
    });

    /**
     * Builds the block that a definition describes; its type names the class.
     */
    public static Block createBlock(BlockSettingsRecord r) {
        // The definition's namespace and id form a key in the vanilla block key space, not in
        // CUSTOM_BLOCK_KEY; namespace t with id a gives t:a.
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(r.namespace(), r.id()));
        // Set before the block is constructed so its intrusive holder can take this key; it stays
        // set after the method returns.
        currentRegisteringKey = key;
        // Fields map one to one: slipperiness to friction, velmult to speed factor, jumpvelmult to
        // jump factor, and hardness and resistance to strength.
        BlockBehaviour.Properties settings = BlockBehaviour.Properties.of().setId(key).mapColor(r.mapColor()).friction(r.slipperiness()).speedFactor(r.velmult()).jumpFactor(r.jumpvelmult()).strength(r.hardness(), r.resistance()).sound(r.soundGroup());
        // Each flag only adds behaviour, so a false flag leaves the default property in place.
        if (r.nonOpaque()) settings = settings.noOcclusion();
        if (r.noCollision()) settings = settings.noCollision();
        if (r.replaceable()) settings = settings.replaceable();
        // Tags are static in BlockMixin, and the new block's holder reads them while the block is
        // constructed, so they are set first.
        ((BlockAccessor) Blocks.AIR).setTags(r.tags());
        // The type string picks the class, and any string other than the two cases below yields a
        // plain Block.
        Block block = switch (r.type()) {
            // The factory takes the properties, shape and hook definitions and returns a function
            // of the settings, which is applied at once.
            case "BlockAmalgamBlock" -> BlockAmalgamBlock.createAmalgamBlockFactory(r.properties(), r.collisionShape(), r.tags(), r.onUpdate(), r.onScheduledUpdate(), r.onCollision(), r.onPlaced(), r.onUsed(), r.onUsedWithStack(), r.randomTick()).apply(settings);
            case "SelfRemovalBlock" -> new SelfRemovalBlock(settings);
            default -> new Block(settings);
        };
        // These extras are set through the BlockAccessor mixin after construction, so the
        // constructor cannot read them, unlike the tags set on air.
        BlockAccessor extras = (BlockAccessor) block;
        extras.setArguments(r.arguments());
        extras.setRenderLayer(r.renderLayer());
        // The variants name the blocks that tool use turns this one into; the test block d has
        // tilled set to t:s, and a shovel turns it into s.
        extras.setStrippedVariant(r.variants().strippedVariant());
        extras.setFlattenedVariant(r.variants().flattenedVariant());
        extras.setTilledVariant(r.variants().tilledVariant());
        // States are appended in getPossibleStates order after the existing ids, so a block with
        // one boolean property adds two ids; customStates gets exactly the same entries.
        for (BlockState state : block.getStateDefinition().getPossibleStates()) {
            Block.BLOCK_STATE_REGISTRY.add(state);
            customStates.add(state);
        }
        return block;
    }

    /**
     * Builds an item carrying the components of its definition.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Item createItem(ItemSettingsRecord r) {
        // Item keys are built the same way as block keys, in the vanilla item key space.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(r.namespace(), r.id()));
        currentRegisteringKey = key;
        Item.Properties properties = new Item.Properties().setId(key);
        // Raw types let each value go in under its own component type without a cast; a definition
        // with no components yields a bare Item.
        for (DataComponentType type : r.components().keySet()) {
            properties = properties.component(type, r.components().get(type));
        }
        return new Item(properties);
    }
}
