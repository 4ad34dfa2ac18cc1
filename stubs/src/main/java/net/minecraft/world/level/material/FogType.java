// Stand-in for Minecraft's net.minecraft.world.level.material.FogType: plain, what the camera is submerged in.
package net.minecraft.world.level.material;

public enum FogType {
    LAVA,
    WATER,
    POWDER_SNOW,
    ATMOSPHERIC,
    NONE;
}
