// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: plain, a fluid kind with its default state.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultFluidState = new FluidState(this);

    public final FluidState defaultFluidState() {
        return this.defaultFluidState;
    }
}
