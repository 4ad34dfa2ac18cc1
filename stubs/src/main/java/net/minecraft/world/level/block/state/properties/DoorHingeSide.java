// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DoorHingeSide: plain, its constants and serialized names.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum DoorHingeSide implements StringRepresentable {
    LEFT("left"),
    RIGHT("right");

    private final String name;

    DoorHingeSide(String name) {
        this.name = name;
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
