// Stand-in for Minecraft's net.minecraft.core.FrontAndTop: plain, only what the mod uses.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum FrontAndTop implements StringRepresentable {
    DOWN_EAST("down_east", Direction.DOWN, Direction.EAST),
    DOWN_NORTH("down_north", Direction.DOWN, Direction.NORTH),
    DOWN_SOUTH("down_south", Direction.DOWN, Direction.SOUTH),
    DOWN_WEST("down_west", Direction.DOWN, Direction.WEST),
    UP_EAST("up_east", Direction.UP, Direction.EAST),
    UP_NORTH("up_north", Direction.UP, Direction.NORTH),
    UP_SOUTH("up_south", Direction.UP, Direction.SOUTH),
    UP_WEST("up_west", Direction.UP, Direction.WEST),
    WEST_UP("west_up", Direction.WEST, Direction.UP),
    EAST_UP("east_up", Direction.EAST, Direction.UP),
    NORTH_UP("north_up", Direction.NORTH, Direction.UP),
    SOUTH_UP("south_up", Direction.SOUTH, Direction.UP);

    private final String name;
    private final Direction front;
    private final Direction top;

    FrontAndTop(String name, Direction front, Direction top) {
        this.name = name;
        this.front = front;
        this.top = top;
    }

    public Direction front() {
        return this.front;
    }

    public Direction top() {
        return this.top;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}
