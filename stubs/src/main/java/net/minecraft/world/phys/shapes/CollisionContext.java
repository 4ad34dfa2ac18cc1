// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: plain, only what the mod uses.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return EntityCollisionContext.EMPTY;
    }
}
