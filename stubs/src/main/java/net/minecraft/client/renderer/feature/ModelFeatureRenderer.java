// Stand-in for Minecraft's net.minecraft.client.renderer.feature.ModelFeatureRenderer: plain, only what the mod uses.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay(int progress) {
    }
}
