// Stand-in for Minecraft's net.minecraft.world.entity.WalkAnimationState: the limb swing speed and position.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void update(float target, float factor, float multiplier) {
        this.speedOld = this.speed;
        this.speed += (target - this.speed) * factor;
        this.position += this.speed * multiplier;
    }

    public float speed() {
        return this.speed;
    }

    public float position() {
        return this.position;
    }
}
