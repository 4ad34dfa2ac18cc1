// Stand-in for Minecraft's net.minecraft.world.phys.shapes.EntityCollisionContext: plain, the context with no entity.
package net.minecraft.world.phys.shapes;

public class EntityCollisionContext implements CollisionContext {
    protected static final CollisionContext EMPTY = new EntityCollisionContext();

    protected EntityCollisionContext() {
    }
}
