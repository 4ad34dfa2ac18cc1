// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: an effect on an entity, with duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;

    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return this.effect;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    public boolean isInfiniteDuration() {
        return this.duration == INFINITE_DURATION;
    }

    private boolean hasRemainingDuration() {
        return this.isInfiniteDuration() || this.duration > 0;
    }

    /**
     * When levels differ and the weaker effect lasts longer, it is dropped or overwritten here;
     * Minecraft keeps it as a hidden effect that resumes once the stronger one ends.
     */
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && !this.isInfiniteDuration()
                && (other.isInfiniteDuration() || other.duration > this.duration)) {
            this.duration = other.duration;
            changed = true;
        }
        return changed;
    }

    public boolean tickServer(ServerLevel level, LivingEntity entity) {
        if (!this.hasRemainingDuration()) {
            return false;
        }
        MobEffect value = this.effect.value();
        // An infinite effect passes -1 as the remaining duration here, where Minecraft passes the
        // entity's tick count.
        if (value.shouldApplyEffectTickThisTick(this.duration, this.amplifier) && !value.applyEffectTick(level, entity, this.amplifier)) {
            return false;
        }
        if (!this.isInfiniteDuration()) {
            this.duration--;
        }
        return this.hasRemainingDuration();
    }

    public void onEffectStarted(LivingEntity entity) {
        this.effect.value().onEffectStarted(entity, this.amplifier);
    }

    public void onMobRemoved(ServerLevel level, LivingEntity entity, Entity.RemovalReason reason) {
        this.effect.value().onMobRemoved(level, entity, this.amplifier, reason);
    }

    public void onMobHurt(ServerLevel level, LivingEntity entity, DamageSource source, float amount) {
        this.effect.value().onMobHurt(level, entity, this.amplifier, source, amount);
    }

    @Override
    public String toString() {
        return this.effect.unwrapKey().map(key -> key.identifier().toString()).orElse(String.valueOf(this.effect.value()))
                + " x " + (this.amplifier + 1) + ", Duration: " + (this.isInfiniteDuration() ? "infinite" : String.valueOf(this.duration));
    }
}
