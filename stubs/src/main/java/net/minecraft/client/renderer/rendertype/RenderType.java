// Stand-in for Minecraft's net.minecraft.client.renderer.rendertype.RenderType: plain, only what the mod uses.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public class RenderType {
    private final String name;
    private final @Nullable Identifier texture;

    public RenderType(String name, @Nullable Identifier texture) {
        this.name = name;
        this.texture = texture;
    }

    public String name() {
        return this.name;
    }

    public @Nullable Identifier texture() {
        return this.texture;
    }

    @Override
    public String toString() {
        return this.name + "[" + this.texture + "]";
    }
}
