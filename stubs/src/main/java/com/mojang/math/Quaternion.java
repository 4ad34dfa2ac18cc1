// Stand-in for JOML's Quaternionf (not served here), the rotation Axis gives and PoseStack.mulPose takes: plain x, y, z, w.
package com.mojang.math;

public final class Quaternion {
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public static Quaternion fromAxisAngle(float ax, float ay, float az, float radians) {
        float s = (float) Math.sin(radians * 0.5);
        return new Quaternion(ax * s, ay * s, az * s, (float) Math.cos(radians * 0.5));
    }
}
