// Stand-in for Minecraft's net.minecraft.client.renderer.fog.FogRenderer: plain, only what the mod uses.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;

public class FogRenderer {
    public static FogData applyFog(Camera camera, int viewDistance, boolean thick, DeltaTracker deltaTracker, float skyDarkness, ClientLevel level) {
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        float renderDistance = viewDistance * 16;
        // Fluid, camera entity, skyDarkness and level change nothing here; Minecraft uses them to
        // choose water, lava or effect fog.
        FogType fogType = camera.getFluidInCamera();
        Entity entity = camera.getEntity();
        FogData fogData = new FogData();
        float fogSpan = Mth.clamp(renderDistance / 10.0F, 4.0F, 64.0F);
        fogData.renderDistanceStart = renderDistance - fogSpan;
        fogData.renderDistanceEnd = renderDistance;
        fogData.environmentalStart = thick ? renderDistance * 0.05F : renderDistance;
        fogData.environmentalEnd = thick ? Math.min(renderDistance, 192.0F) * 0.5F : renderDistance;
        return fogData;
    }
}
