// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal: something a mob may do.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return this.canUse();
    }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }
}
