/*
 * Rebuilds the mod's data-driven block, item, effect and related registries whenever the world
 * loader runs its load lambda. `loadCore` runs at the lambda's head and `ensureContext` runs at
 * its return, and both share the static `registryAccess`. `loadCore` first undoes the block states
 * added by the previous load and empties the shared block and item maps. It then loads the
 * pre-core dynamic registries and uses their lookups as context for loading the core ones. Custom
 * block and item entries are finally copied into the maps that the block and item registry
 * modifiers serve.
 */
package ember.qualitycommands.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.datafixers.util.Pair;

import ember.qualitycommands.ModRegistries;
import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.util.SimpleRegistryAccessor;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.server.WorldLoader;
import net.minecraft.server.packs.resources.CloseableResourceManager;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldLoader.class)
public class WorldLoaderMixin {
    /**
     * Holds the core registries from the latest successful `loadCore` and stays null until the
     * first one finishes; `ensureContext` reads it after the lambda returns.
     */
    private static RegistryAccess.Frozen registryAccess;

    @Inject(method = "lambda$load$0", at = @At(value = "RETURN"))
    private static <D, R> void ensureContext(Executor backgroundExecutor, WorldLoader.WorldDataSupplier<D> worldDataSupplier, WorldLoader.InitConfig config, Executor mainThreadExecutor, WorldLoader.ResultFactory<D, R> resultFactory, Pair<WorldDataConfiguration, CloseableResourceManager> packsAndResourceManager, CallbackInfoReturnable info, @Local(name = "worldgenContextRegistries") List<HolderLookup.RegistryLookup> lookups) {
        // Logs each world-generation context lookup, one line per registry.
        for (HolderLookup.RegistryLookup r : lookups) {
            QualityCommands.LOGGER.info(r.toString());
        }
        if (registryAccess != null) lookups = Stream.concat(lookups.stream(), registryAccess.listRegistries()).toList();
    }

    @Inject(method = "lambda$load$0", at = @At(value = "HEAD"))
    private static <D, R> void loadCore(Executor backgroundExecutor, WorldLoader.WorldDataSupplier<D> worldDataSupplier, WorldLoader.InitConfig config, Executor mainThreadExecutor, WorldLoader.ResultFactory<D, R> resultFactory, Pair<WorldDataConfiguration, CloseableResourceManager> packsAndResourceManager, CallbackInfoReturnable info) {
        try {
            // Raised while the mod's registries are being rebuilt, and lowered again only when
            // both loads and both copies complete without throwing.
            ModRegistries.loadingCoreRegistries = true;
            QualityCommands.LOGGER.info("pre loaded core reg");
            // Removes every state registered by the previous load from both directions of the
            // global state-to-id map; with three custom states, `nextId` drops by three.
            for (BlockState s : ModRegistries.customStates) {
                Block.BLOCK_STATE_REGISTRY.idToT.remove(s);
                Block.BLOCK_STATE_REGISTRY.tToId.remove(s, Block.BLOCK_STATE_REGISTRY.tToId.getInt(s));
                Block.BLOCK_STATE_REGISTRY.nextId--;
            }
            ModRegistries.customStates.clear();

            // The map is created once, then cleared and reused, so `ModRegistries.blocks` and the
            // modifier's `safemap` always point to the same object.
            if (QualityCommands.blockRegistryMod.safemap == null) QualityCommands.blockRegistryMod.safemap = new HashMap<>();
            QualityCommands.blockRegistryMod.safemap.clear();
            ModRegistries.blocks = QualityCommands.blockRegistryMod.safemap;
            if (QualityCommands.itemRegistryMod.safemap == null) QualityCommands.itemRegistryMod.safemap = new HashMap<>();
            QualityCommands.itemRegistryMod.safemap.clear();
            ModRegistries.items = QualityCommands.itemRegistryMod.safemap;

            // Pre-core registries load with an empty context list, and `get()` blocks until the
            // background executor finishes; `lookupOrThrow` throws if any of the three keys is
            // absent.
            RegistryAccess.Frozen preCoreAccess = RegistryDataLoader.load(packsAndResourceManager.getSecond(), List.of(), QualityCommands.PRE_CORE_DYNAMIC_REGISTRIES, backgroundExecutor).get();
            ModRegistries.customBlockSetTypeRegistry = preCoreAccess.lookupOrThrow(ModRegistries.BLOCK_SET_TYPE_KEY);
            ModRegistries.customEffectRegistry = preCoreAccess.lookupOrThrow(ModRegistries.EFFECT_KEY);
            ModRegistries.equipmentModifierRegistry = preCoreAccess.lookupOrThrow(ModRegistries.EQUIPMENT_MODIFIER_KEY);
            // Core registries resolve their references against the pre-core lookups passed here as
            // context, so the pre-core load must come first.
            registryAccess = RegistryDataLoader.load(packsAndResourceManager.getSecond(), preCoreAccess.listRegistries().toList(), QualityCommands.CORE_DYNAMIC_REGISTRIES, backgroundExecutor).get();
            // When the pack defines no custom block registry, this branch is skipped and the block
            // map stays empty.
            if (registryAccess.lookup(ModRegistries.CUSTOM_BLOCK_KEY).isPresent()) {
                ModRegistries.customBlockRegistry = registryAccess.lookup(ModRegistries.CUSTOM_BLOCK_KEY).get();
                QualityCommands.blockRegistryMod.registryTweak = ModRegistries.customBlockRegistry;
                ((SimpleRegistryAccessor) BuiltInRegistries.BLOCK).setModifier(QualityCommands.blockRegistryMod);
                // Copies each custom block under its identifier into the map served by the block
                // modifier.
                for (Identifier id : ModRegistries.customBlockRegistry.keySet()) {
                    QualityCommands.blockRegistryMod.safemap.put(id, ModRegistries.customBlockRegistry.getValue(id));
                }
                ((SimpleRegistryAccessor) BuiltInRegistries.BLOCK).setModifier(QualityCommands.blockRegistryMod);
            }
            // Handles items the same way blocks are handled above, using the item modifier and
            // map.
            if (registryAccess.lookup(ModRegistries.CUSTOM_ITEM_KEY).isPresent()) {
                ModRegistries.customItemRegistry = registryAccess.lookup(ModRegistries.CUSTOM_ITEM_KEY).get();
                QualityCommands.itemRegistryMod.registryTweak = ModRegistries.customItemRegistry;
                ((SimpleRegistryAccessor) BuiltInRegistries.ITEM).setModifier(QualityCommands.itemRegistryMod);
                for (Identifier id : ModRegistries.customItemRegistry.keySet()) {
                    QualityCommands.itemRegistryMod.safemap.put(id, ModRegistries.customItemRegistry.getValue(id));
                }
                ((SimpleRegistryAccessor) BuiltInRegistries.ITEM).setModifier(QualityCommands.itemRegistryMod);
            }

            ModRegistries.loadingCoreRegistries = false;
            QualityCommands.LOGGER.info("loaded core reg");
        } catch (Exception e) {
            // A failure in either load surfaces here, for example as an `ExecutionException` from
            // `get()`; it is logged and not rethrown, so the vanilla lambda body still runs and
            // `loadingCoreRegistries` is left raised.
            QualityCommands.LOGGER.warn(e.getMessage());
            e.printStackTrace();
        }
    }
}
