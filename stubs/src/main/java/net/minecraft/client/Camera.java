// Stand-in for Minecraft's net.minecraft.client.Camera: plain, only what the stand-in's fog needs.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;

import org.jspecify.annotations.Nullable;

public class Camera {
    private @Nullable Entity entity;
    private @Nullable FogType fluidInCamera;

    /**
     * The fluid is set by the caller, not read from the level.
     */
    public void setup(Entity entity, FogType fluidInCamera) {
        this.entity = entity;
        this.fluidInCamera = fluidInCamera;
    }

    public @Nullable Entity getEntity() {
        return this.entity;
    }

    public @Nullable FogType getFluidInCamera() {
        return this.fluidInCamera;
    }
}
