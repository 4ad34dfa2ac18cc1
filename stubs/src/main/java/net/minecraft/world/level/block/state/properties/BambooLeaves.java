// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BambooLeaves: plain, its constants and serialized names.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum BambooLeaves implements StringRepresentable {
    NONE,
    SMALL,
    LARGE;

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return getSerializedName();
    }
}
