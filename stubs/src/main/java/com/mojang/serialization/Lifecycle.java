// Replacement of DFU's com.mojang.serialization.Lifecycle: how settled a registry or entry is; only the stable one is used.
package com.mojang.serialization;

public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();

    public static Lifecycle stable() { return STABLE; }

    public String toString() { return "Stable"; }
}
