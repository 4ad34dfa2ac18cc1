// Stand-in for Minecraft's net.minecraft.client.model.Model: plain, only what the mod uses.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

/**
 * Unlike Minecraft's Model, this keeps no list of all parts and has no setupAnim.
 */
public abstract class Model<S> {
    protected final ModelPart root;
    protected final Function<Identifier, RenderType> renderType;

    public Model(ModelPart root, Function<Identifier, RenderType> renderType) {
        this.root = root;
        this.renderType = renderType;
    }

    public final RenderType renderType(Identifier texture) {
        return this.renderType.apply(texture);
    }

    public final ModelPart root() {
        return this.root;
    }
}
