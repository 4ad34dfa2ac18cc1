// Stand-in for Minecraft's net.minecraft.client.renderer.fog.FogData: plain, only what the mod uses.
package net.minecraft.client.renderer.fog;

public class FogData {
    public float environmentalStart;
    public float renderDistanceStart;
    public float environmentalEnd;
    public float renderDistanceEnd;
}
