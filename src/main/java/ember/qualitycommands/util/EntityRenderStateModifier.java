/*
 * Declares render-state extras: a map from string keys to string target lists, plain and emissive
 * overlay lists, and RGBA multipliers.
 */
package ember.qualitycommands.util;

import java.util.List;
import java.util.Map;

public interface EntityRenderStateModifier {
    public Map<String,List<String>> getTargets();
    public void setTargets(Map<String,List<String>> targets);
    public List<String> getOverlays();
    public void setOverlays(List<String> overlays);
    public List<String> getEmissiveOverlays();
    public void setEmissiveOverlays(List<String> overlays);
    /**
     * Multipliers are set as four ints but read back as floats, so implementers own the
     * conversion.
     */
    public void setMults(int r,int g, int b, int a);
    public float getMultR();
    public float getMultG();
    public float getMultB();
    public float getMultA();

}
