// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ClassInstanceMultiMap;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    @Nullable
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
    }

    @Override
    public boolean canUse() {
        this.findTarget();
        return this.target != null;
    }

    protected void findTarget() {
        this.target = null;
        if (!(this.mob.level() instanceof ServerLevel level)) {
            return;
        }
        ClassInstanceMultiMap<Entity> entities = new ClassInstanceMultiMap<>(Entity.class);
        for (Entity entity : level.getAllEntities()) {
            entities.add(entity);
        }
        double range = this.getFollowDistance();
        double best = range * range;
        for (T candidate : entities.find(this.targetType)) {
            if (candidate == this.mob || !candidate.isAlive()) {
                continue;
            }
            double distance = candidate.distanceToSqr(this.mob.position());
            if (distance <= best) {
                best = distance;
                this.target = candidate;
            }
        }
    }

    @Override
    public void start() {
        this.mob.setTarget(this.target);
        this.targetMob = this.target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }
}
