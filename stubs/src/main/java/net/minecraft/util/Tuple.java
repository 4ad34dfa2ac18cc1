// Stand-in for Minecraft's net.minecraft.util.Tuple: plain, only what the mod uses.
package net.minecraft.util;

public class Tuple<A, B> {
    private final A a;
    private final B b;

    public Tuple(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public A getA() {
        return this.a;
    }

    public B getB() {
        return this.b;
    }

    @Override
    public String toString() {
        return "(" + this.a + ", " + this.b + ")";
    }
}
