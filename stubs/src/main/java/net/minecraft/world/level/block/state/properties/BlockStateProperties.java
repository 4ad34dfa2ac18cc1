// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: plain, only the properties the mod names.
package net.minecraft.world.level.block.state.properties;

/**
 * Holds just six face booleans, while Minecraft's class defines many more properties.
 */
public class BlockStateProperties {
    public static final BooleanProperty DOWN = BooleanProperty.create("down");
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
}
