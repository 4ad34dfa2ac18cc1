// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: plain, the few vanilla blocks the mod and the host use, registered in BuiltInRegistries.BLOCK with their states in Block.BLOCK_STATE_REGISTRY.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;

public class Blocks {
    public static final Block AIR = register("air", AirBlock::new, BlockBehaviour.Properties.of().replaceable().noCollision().air());
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5F, 6.0F));
    public static final Block GRASS_BLOCK = register("grass_block", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.GRASS).randomTicks().strength(0.6F).sound(SoundType.GRASS));
    public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL));
    /**
     * This is a plain Block here, while the game's dirt path is a DirtPathBlock with its own lower
     * shape.
     */
    public static final Block DIRT_PATH = register("dirt_path", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.DIRT).strength(0.65F).sound(SoundType.GRASS));
    public static final Block WATER = register("water", properties -> new LiquidBlock(Fluids.WATER, properties), BlockBehaviour.Properties.of().mapColor(MapColor.WATER).replaceable().noCollision().strength(100.0F));
    /**
     * This is a plain Block here, unlike the game's BarrierBlock.
     */
    public static final Block BARRIER = register("barrier", Block::new, BlockBehaviour.Properties.of().strength(-1.0F, 3600000.8F).noOcclusion());

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", name));
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
        for (BlockState state : block.getStateDefinition().getPossibleStates()) {
            Block.BLOCK_STATE_REGISTRY.add(state);
        }
        return block;
    }
}
