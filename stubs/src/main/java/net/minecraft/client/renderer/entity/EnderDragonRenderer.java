// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EnderDragonRenderer: plain, only what the mod uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.monster.dragon.EnderDragonModel;
import net.minecraft.client.renderer.entity.state.EnderDragonRenderState;
import net.minecraft.world.entity.Entity;

public class EnderDragonRenderer extends EntityRenderer<Entity, EnderDragonRenderState> {
    private final EnderDragonModel model;

    /**
     * Takes its model as an argument; Minecraft's constructor takes only the context.
     */
    public EnderDragonRenderer(EntityRendererProvider.Context context, EnderDragonModel model) {
        super(context);
        this.model = model;
    }

    @Override
    public EnderDragonRenderState createRenderState() {
        return new EnderDragonRenderState();
    }
}
