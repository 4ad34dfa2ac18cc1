// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: plain, only what the mod uses.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.material.Fluids;

public class LocalPlayer extends AbstractClientPlayer {
    private static final double EYE_HEIGHT = 1.62;
    private int waterVisionTime;

    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.isEyeInWater()) {
            this.waterVisionTime++;
        } else if (this.waterVisionTime > 0) {
            this.waterVisionTime = 0;
        }
    }

    public float getWaterVision() {
        if (!this.isEyeInWater()) {
            return 0.0F;
        }
        if (this.waterVisionTime >= 600) {
            return 1.0F;
        }
        float start = Mth.clamp(this.waterVisionTime / 100.0F, 0.0F, 1.0F);
        float rest = this.waterVisionTime < 100 ? 0.0F : Mth.clamp((this.waterVisionTime - 100.0F) / 500.0F, 0.0F, 1.0F);
        return start * 0.6F + rest * 0.39999998F;
    }

    private boolean isEyeInWater() {
        // Eye height is fixed at 1.62 whatever the pose, and the fluid's surface height is not
        // checked; Minecraft checks both.
        BlockPos eye = new BlockPos((int) Math.floor(this.getX()), (int) Math.floor(this.getY() + EYE_HEIGHT), (int) Math.floor(this.getZ()));
        return this.level().getFluidState(eye).getType() == Fluids.WATER;
    }
}
