/*
 * Adds render extras to the living entity render state through the EntityRenderStateModifier
 * interface: named targets, overlay and emissive overlay id lists, and four colour multipliers.
 * The fields start as empty immutable collections and zero multipliers, so a state nothing has
 * filled carries no targets or overlays.
 */
package ember.qualitycommands.mixin.client;

import ember.qualitycommands.util.EntityRenderStateModifier;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LivingEntityRenderState.class)
public class LivingEntityRenderStateMixin implements EntityRenderStateModifier {
    /**
     * Each key maps to a list of ids; the setter stores the caller's map by reference.
     */
    private Map<String, List<String>> targets = Map.of();
    private List<String> overlays = List.of(), emissiveOverlays = List.of();
    private float multR, multG, multB, multA;

    public Map<String, List<String>> getTargets() {
        return targets;
    }

    public void setTargets(Map<String, List<String>> targets) {
        this.targets = targets;
    }

    public List<String> getOverlays() {
        return overlays;
    }

    public void setOverlays(List<String> overlays) {
        this.overlays = overlays;
    }

    public List<String> getEmissiveOverlays() {
        return emissiveOverlays;
    }

    public void setEmissiveOverlays(List<String> overlays) {
        this.emissiveOverlays = overlays;
    }

    /**
     * The int channels are widened to float with no scaling, so 255 reads back as 255.0f, not
     * 1.0f.
     */
    public void setMults(int r, int g, int b, int a) {
        multR = r;
        multG = g;
        multB = b;
        multA = a;
    }

    public float getMultR() {
        return multR;
    }

    public float getMultG() {
        return multG;
    }

    public float getMultB() {
        return multB;
    }

    public float getMultA() {
        return multA;
    }
}
