// Stand-in for Minecraft's net.minecraft.util.RandomSource: plain, a java.util.Random underneath.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create() {
        return new RandomSource(new Random());
    }

    public static RandomSource create(long seed) {
        return new RandomSource(new Random(seed));
    }

    public int nextInt() {
        return this.random.nextInt();
    }

    public int nextInt(int bound) {
        return this.random.nextInt(bound);
    }

    public float nextFloat() {
        return this.random.nextFloat();
    }

    public double nextDouble() {
        return this.random.nextDouble();
    }
}
