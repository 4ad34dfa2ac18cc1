// Stand-in for Blaze3D's com.mojang.blaze3d.resource.CrossFrameResourcePool: plain, only what the mod uses.
package com.mojang.blaze3d.resource;

public class CrossFrameResourcePool {
    private final int framesToKeep;

    public CrossFrameResourcePool(int framesToKeep) {
        this.framesToKeep = framesToKeep;
    }

    public int framesToKeep() {
        return this.framesToKeep;
    }
}
