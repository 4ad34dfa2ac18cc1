/*
 * Fabric entry point that wires the mod in at start-up. It hands RegistryMod modifiers to the
 * built-in block and item registries, backed by the mod's custom registries. It then registers the
 * use-command data component, the status effects and the server-to-client custom-data payload, and
 * adds the mod's commands on each command registration event. The two loader lists set out a
 * two-stage data load: block set types, effects and equipment modifiers first, then custom blocks
 * and items decoded with those available.
 */
package ember.qualitycommands;

import ember.qualitycommands.commands.AccelerateAltCommand;
import ember.qualitycommands.commands.AccelerateCommand;
import ember.qualitycommands.commands.AirCommand;
import ember.qualitycommands.commands.ListItemComponentsCommand;
import ember.qualitycommands.commands.ScheduleBlockUpdateCommand;
import ember.qualitycommands.commands.SetBlockPropertyCommand;
import ember.qualitycommands.commands.SilentFunctionCommand;
import ember.qualitycommands.commands.SnekyFunctionCommand;
import ember.qualitycommands.packets.CustomEntityNBTDataS2CPacketPayload;
import ember.qualitycommands.registrytweak.RegistryMod;
import ember.qualitycommands.util.EquipmentModifier;
import ember.qualitycommands.util.SimpleRegistryAccessor;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the shared constants and mutable settings read across the mod, alongside the start-up
 * hook.
 */
public class QualityCommands implements ModInitializer {
    /**
     * Namespace for every mod identifier, including the registry keys and the payload id.
     */
    public static final String MOD_ID = "qualitycommands";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * One random source, created when the class loads and shared across the mod.
     */
    public static final RandomSource random = RandomSource.create();
    /** The horizontal bound of the world, in place of vanilla's 3.0E7. */
    public static int maxWorldSize = 60000000;
    /** Raised while a target search runs. */
    public static int indexOverrideActive = 0;

    /**
     * Each modifier pairs a built-in registry and its air entry with the matching custom registry;
     * onInitialize attaches it to that built-in registry.
     */
    public static RegistryMod<Block> blockRegistryMod = new RegistryMod<>(Blocks.AIR, BuiltInRegistries.BLOCK, ModRegistries.customBlockRegistry);
    public static RegistryMod<Item> itemRegistryMod = new RegistryMod<>(Items.AIR, BuiltInRegistries.ITEM, ModRegistries.customItemRegistry);

    /** Loaded first, with no context: what the core entries refer to. */
    public static final List<RegistryDataLoader.RegistryData<?>> PRE_CORE_DYNAMIC_REGISTRIES = List.of(
            new RegistryDataLoader.RegistryData<>(ModRegistries.BLOCK_SET_TYPE_KEY, BlockSettingsRecord.CODEC_BlockSetType, false),
            new RegistryDataLoader.RegistryData<>(ModRegistries.EFFECT_KEY, StatusEffectRecord.StatusEffectCodec, false),
            new RegistryDataLoader.RegistryData<>(ModRegistries.EQUIPMENT_MODIFIER_KEY, EquipmentModifier.CODEC, false)
    );
    /** Loaded with the pre-core lookups as context. */
    public static final List<RegistryDataLoader.RegistryData<?>> CORE_DYNAMIC_REGISTRIES = List.of(
            new RegistryDataLoader.RegistryData<>(ModRegistries.CUSTOM_BLOCK_KEY, ModRegistries.CUSTOM_BLOCK_CODEC, false),
            new RegistryDataLoader.RegistryData<>(ModRegistries.CUSTOM_ITEM_KEY, ModRegistries.CUSTOM_ITEM_CODEC, false)
    );

    /**
     * Runs once at start-up, before any world loads.
     */
    @Override
    public void onInitialize() {
        // Installed before the first world load, so custom blocks and items can still get holders
        // once the built-in registries are frozen.
        ((SimpleRegistryAccessor) BuiltInRegistries.BLOCK).setModifier(blockRegistryMod);
        ((SimpleRegistryAccessor) BuiltInRegistries.ITEM).setModifier(itemRegistryMod);
        // Registered as qualitycommands:use_command, the id that item component data uses for this
        // type.
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.fromNamespaceAndPath(MOD_ID, "use_command"), ModComponents.USE_COMMAND_COMPONENT);
        ModEffects.initialize();
        // The payload type must be registered for play server-to-client before such a packet can
        // be encoded or decoded; QualityCommandsClient adds the receiver for the same id.
        PayloadTypeRegistry.playS2C().register(CustomEntityNBTDataS2CPacketPayload.ID, CustomEntityNBTDataS2CPacketPayload.CODEC);
        // The callback runs each time a command dispatcher is built, so every command is
        // registered again each time; only SetBlockPropertyCommand receives the registry access.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            AccelerateCommand.register(dispatcher);
            AccelerateAltCommand.register(dispatcher);
            AirCommand.register(dispatcher);
            ListItemComponentsCommand.register(dispatcher);
            ScheduleBlockUpdateCommand.register(dispatcher);
            SetBlockPropertyCommand.register(dispatcher, registryAccess);
            SilentFunctionCommand.register(dispatcher);
            SnekyFunctionCommand.register(dispatcher);
        });
    }
}
