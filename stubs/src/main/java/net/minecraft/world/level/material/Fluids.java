// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: plain, only the fluids the host uses.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid WATER = new Fluid();
}
