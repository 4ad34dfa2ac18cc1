// Stand-in for Blaze3D's com.mojang.blaze3d.vertex.PoseStack: plain, only what the mod uses.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        this.poseStack.addLast(new Pose(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}));
    }

    public void pushPose() {
        this.poseStack.addLast(this.last().copy());
    }

    public void popPose() {
        if (this.poseStack.size() == 1) {
            throw new IllegalStateException("Pose stack is empty");
        }
        this.poseStack.removeLast();
    }

    public Pose last() {
        return this.poseStack.getLast();
    }

    public void translate(float x, float y, float z) {
        float[] m = this.last().pose;
        for (int r = 0; r < 4; r++) {
            m[12 + r] += m[r] * x + m[4 + r] * y + m[8 + r] * z;
        }
    }

    public void scale(float x, float y, float z) {
        float[] m = this.last().pose;
        for (int r = 0; r < 4; r++) {
            m[r] *= x;
            m[4 + r] *= y;
            m[8 + r] *= z;
        }
    }

    public void mulPose(Quaternion q) {
        float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
        float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z;
        float wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;

        float[] rot = {
            1 - 2 * (yy + zz), 2 * (xy + wz), 2 * (xz - wy),
            2 * (xy - wz), 1 - 2 * (xx + zz), 2 * (yz + wx),
            2 * (xz + wy), 2 * (yz - wx), 1 - 2 * (xx + yy)
        };
        float[] m = this.last().pose;
        float[] result = m.clone();
        for (int c = 0; c < 3; c++) {
            for (int r = 0; r < 4; r++) {
                result[c * 4 + r] = m[r] * rot[c * 3] + m[4 + r] * rot[c * 3 + 1] + m[8 + r] * rot[c * 3 + 2];
            }
        }
        System.arraycopy(result, 0, m, 0, 16);
    }

    /**
     * Keeps only the 4x4 pose matrix as a column-major float array, where Minecraft's Pose holds a
     * Matrix4f plus a normal matrix that scale and rotation also update.
     */
    public static final class Pose {
        private final float[] pose;

        Pose(float[] pose) {
            this.pose = pose;
        }

        public float[] pose() {
            return this.pose;
        }

        public Pose copy() {
            return new Pose(this.pose.clone());
        }
    }
}
