// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute: plain, a default value and a description id.
package net.minecraft.world.entity.ai.attributes;

public abstract class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    public double getDefaultValue() {
        return this.defaultValue;
    }

    public String getDescriptionId() {
        return this.descriptionId;
    }

    public double sanitizeValue(double value) {
        return value;
    }
}
