// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.Attribute: plain, a default value and a description id.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) { this.defaultValue = defaultValue; }

    public double getDefaultValue() { return defaultValue; }
    public double sanitizeValue(double value) { return value; }
}
