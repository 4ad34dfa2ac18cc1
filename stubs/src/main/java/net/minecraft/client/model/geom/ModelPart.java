// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: plain, only what the mod uses.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    /**
     * Unlike Minecraft's ModelPart, no cubes, scale or initial pose are kept.
     */
    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    public boolean hasChild(String name) {
        return this.children.containsKey(name);
    }

    public ModelPart getChild(String name) {
        ModelPart part = this.children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }
}
