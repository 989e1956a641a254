// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.LongTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
public class LongTag extends NumericTag {
    public LongTag(long value) {
        super(value);
    }
    @Override public byte m_7060_() { return 4; }
    @Override public String m_7916_() { return value + "L"; }
}
