// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.DoubleTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
public class DoubleTag extends NumericTag {
    public DoubleTag(double value) {
        super(value);
    }
    @Override public byte m_7060_() { return 6; }
    @Override public String m_7916_() { return value + "d"; }
}
