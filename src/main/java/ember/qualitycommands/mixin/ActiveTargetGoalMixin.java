/*
 * Mixin on NearestAttackableTargetGoal that raises a shared override counter while findTarget
 * runs. Once findTarget returns, it logs when the chosen target has a current identity set.
 */
package ember.qualitycommands.mixin;

import ember.qualitycommands.QualityCommands;
import ember.qualitycommands.util.EntityAccessor;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NearestAttackableTargetGoal.class)
public class ActiveTargetGoalMixin {
    @Shadow LivingEntity target;

    @Inject(method = "findTarget", at = @At(value = "HEAD"))
    private void identityBreak(CallbackInfo info) {
        // A counter rather than a flag, so nested calls leave it raised until the outermost call
        // returns.
        QualityCommands.indexOverrideActive++;
    }
    @Inject(method = "findTarget", at = @At(value = "RETURN"))
    private void identityFix(CallbackInfo info) {
        QualityCommands.indexOverrideActive--;

        // Only logs. The target field itself is left as findTarget set it.
        if(target != null && ((EntityAccessor)target).getCurrentIdentity() != null) {
            QualityCommands.LOGGER.info("Target Rerouted from " + target.getName().getString() + " to " + ((EntityAccessor)target).getCurrentIdentity().getName().getString());
        }
    }
}
