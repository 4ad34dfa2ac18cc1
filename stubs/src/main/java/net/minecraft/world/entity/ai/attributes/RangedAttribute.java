// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.RangedAttribute: an attribute kept between a minimum and a maximum.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    /**
     * Unlike Minecraft's, does not throw when the minimum exceeds the maximum or the default is
     * out of range.
     */
    public RangedAttribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        super(descriptionId, defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return this.minValue;
    }

    public double getMaxValue() {
        return this.maxValue;
    }

    @Override
    public double sanitizeValue(double value) {
        return Double.isNaN(value) ? this.minValue : Math.max(this.minValue, Math.min(value, this.maxValue));
    }
}
