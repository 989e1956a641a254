// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NumericTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
// Immutable number tags: copy() is the tag itself, equality is type and value.
public abstract class NumericTag implements Tag {
    protected final Number value;
    protected NumericTag(Number value) {
        this.value = value;
    }
    /**
     * For a double these truncate (-1.5 gives -1); the game's DoubleTag floors (-2).
     */
    public byte getAsByte() { return value.byteValue(); }
    public int getAsInt() { return value.intValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    @Override public Tag m_6426_() { return this; }
    @Override public String m_7916_() { return value.toString(); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return m_7916_(); }
}
