/*
 * Exposes the walk animation's current and previous speed through LimbAnimatorAccessor, so other
 * code can read and overwrite both values that WalkAnimationState keeps privately.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.util.LimbAnimatorAccessor;

import net.minecraft.world.entity.WalkAnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(WalkAnimationState.class)
public class LimbAnimatorMixin implements LimbAnimatorAccessor {
    @Shadow
    private float speedOld;
    @Shadow
    private float speed;

    /**
     * Together with setSpeed, this lets a caller set both speeds directly.
     */
    @Override
    public void setPrevSpeed(float lastSpeed) {
        speedOld = lastSpeed;
    }

    @Override
    @Shadow
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public float getPrevSpeed() {
        return speedOld;
    }

    @Override
    @Shadow
    public float speed() {
        return speed;
    }
}
