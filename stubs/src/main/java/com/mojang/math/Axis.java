// Stand-in for Minecraft's com.mojang.math.Axis: plain, only what the mod uses.
package com.mojang.math;

@FunctionalInterface
public interface Axis {
    Axis XP = radians -> Quaternion.fromAxisAngle(1.0F, 0.0F, 0.0F, radians);
    Axis YP = radians -> Quaternion.fromAxisAngle(0.0F, 1.0F, 0.0F, radians);
    Axis ZP = radians -> Quaternion.fromAxisAngle(0.0F, 0.0F, 1.0F, radians);

    /**
     * Minecraft's Axis returns JOML's Quaternionf, and this one returns the stub Quaternion.
     */
    Quaternion rotation(float radians);

    default Quaternion rotationDegrees(float degrees) {
        return this.rotation(degrees * ((float) Math.PI / 180.0F));
    }
}
