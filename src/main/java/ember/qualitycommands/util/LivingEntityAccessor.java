/*
 * Declares air-supply adjusters that take and return an int, plus hurt and death sound lookups
 * that may return null.
 */
package ember.qualitycommands.util;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;

import org.jetbrains.annotations.Nullable;

public interface LivingEntityAccessor {
    public int decreaseAirSupply(int air);
    public int increaseAirSupply(int air);
    public @Nullable SoundEvent getHurtSound(DamageSource source);
    public @Nullable SoundEvent getDeathSound();
}
