// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.FloatTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
public class FloatTag extends NumericTag {
    public FloatTag(float value) {
        super(value);
    }
    @Override public byte m_7060_() { return 5; }
    @Override public String m_7916_() { return value + "f"; }
}
