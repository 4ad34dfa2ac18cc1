// Stand-in for Minecraft's net.minecraft.core.Direction: plain, only what the mod uses.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, "east", Axis.X, 1, 0, 0);

    private final int data3d;
    private final int oppositeIndex;
    private final String name;
    private final Axis axis;
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int data3d, int oppositeIndex, String name, Axis axis, int stepX, int stepY, int stepZ) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.name = name;
        this.axis = axis;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int get3DDataValue() {
        return this.data3d;
    }

    public static Direction from3DDataValue(int value) {
        // Negative values wrap differently from Minecraft, which takes the absolute remainder: -1
        // gives EAST here but UP there.
        return values()[Math.floorMod(value, 6)];
    }

    public Direction getOpposite() {
        return values()[this.oppositeIndex];
    }

    public Axis getAxis() {
        return this.axis;
    }

    public int getStepX() {
        return this.stepX;
    }

    public int getStepY() {
        return this.stepY;
    }

    public int getStepZ() {
        return this.stepZ;
    }

    public String getName() {
        return this.name;
    }

    public static Direction byName(String name) {
        for (Direction d : values()) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public enum Axis implements StringRepresentable {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
