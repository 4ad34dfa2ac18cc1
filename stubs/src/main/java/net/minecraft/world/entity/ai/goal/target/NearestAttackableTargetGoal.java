// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: plain, the mob targets the nearest living entity of a class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    @Nullable
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public boolean canUse() {
        this.findTarget();
        return this.target != null;
    }

    /**
     * Scans every entity of the class with no range, sight or random interval check, unlike
     * Minecraft's, which searches within follow range.
     */
    protected void findTarget() {
        this.target = null;
        for (T candidate : ((ServerLevel) this.mob.level()).getEntitiesOfClass(this.targetType)) {
            if (candidate != this.mob && candidate.isAlive() && (this.target == null || this.mob.distanceToSqr(candidate.position()) < this.mob.distanceToSqr(this.target.position()))) {
                this.target = candidate;
            }
        }
    }

    @Override
    public void start() {
        this.mob.setTarget(this.target);
    }
}
