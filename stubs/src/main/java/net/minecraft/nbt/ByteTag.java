// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.ByteTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
public class ByteTag extends NumericTag {
    public ByteTag(byte value) {
        super(value);
    }
    @Override public byte m_7060_() { return 1; }
    @Override public String m_7916_() { return value + "b"; }
}
