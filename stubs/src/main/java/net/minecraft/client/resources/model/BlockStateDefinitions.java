// Stand-in for Minecraft's net.minecraft.client.resources.model.BlockStateDefinitions: plain, only what the mod uses.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class BlockStateDefinitions {
    public static Function<Identifier, StateDefinition<Block, BlockState>> definitionLocationToBlockStateMapper() {
        Map<Identifier, StateDefinition<Block, BlockState>> map = new HashMap<>();
        // Only registered blocks are mapped; Minecraft also adds fixed definitions for item
        // frames.
        for (Block block : BuiltInRegistries.BLOCK) {
            map.put(block.builtInRegistryHolder().key().identifier(), block.getStateDefinition());
        }
        return map::get;
    }
}
