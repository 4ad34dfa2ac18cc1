// Stand-in for Minecraft's net.minecraft.world.entity.Mob: plain, a living entity with a target.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    @Nullable
    private LivingEntity target;

    /**
     * Always uses createMobAttributes here, not defaults registered for the entity type.
     */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level, createMobAttributes().build());
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Nullable
    public LivingEntity getTarget() {
        return this.target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }
}
