// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.IntArrayTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
import java.util.Arrays;
// Holds the array it is given (no copy), as the game does.
public class IntArrayTag implements Tag {
    private final int[] data;
    public IntArrayTag(int[] data) {
        this.data = data;
    }
    public int[] getAsIntArray() { return data; }
    @Override public byte m_7060_() { return TAG_INT_ARRAY; }
    @Override public Tag m_6426_() { return new IntArrayTag(data.clone()); }
    /**
     * Gives "[I;1, 2]" with spaces; the game writes "[I;1,2]".
     */
    @Override public String m_7916_() { return "[I;" + Arrays.toString(data).substring(1); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { return m_7916_(); }
}
