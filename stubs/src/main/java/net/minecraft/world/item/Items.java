// Stand-in for Minecraft's net.minecraft.world.item.Items: the items the mod names, registered in BuiltInRegistries.ITEM.
package net.minecraft.world.item;

import java.util.function.BiFunction;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers only air, dirt and barrier, in that order, when the class loads; the game's Items
 * registers every vanilla item, so no other item exists in this stub.
 */
public class Items {
    public static final Item AIR = registerItem("air");
    public static final Item DIRT = registerBlock(Blocks.DIRT, "dirt", BlockItem::new);
    public static final Item BARRIER = registerBlock(Blocks.BARRIER, "barrier", BlockItem::new);

    private static Item registerItem(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }

    private static Item registerBlock(Block block, String name, BiFunction<Block, Item.Properties, BlockItem> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        BlockItem item = factory.apply(block, new Item.Properties().setId(key));
        item.registerBlocks(Item.BY_BLOCK, item);
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }
}
