// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.StringTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
public record StringTag(String value) implements Tag {
    @Override public byte m_7060_() { return TAG_STRING; }
    @Override public Tag m_6426_() { return this; }
    @Override public String m_7916_() { return value; }
    @Override public String toString() { return '"' + value + '"'; }
}
