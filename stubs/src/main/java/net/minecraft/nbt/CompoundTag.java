// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.CompoundTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.annotation.Nullable;
// Getters of a missing key or of another tag type give 0 / "" / an empty (detached) tag, as in the game.
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();
    @Nullable public Tag m_128365_(String key, Tag value) {
        // A null value throws NullPointerException here; the game throws IllegalArgumentException
        // with the same message.
        return tags.put(key, Objects.requireNonNull(value, () -> "Invalid null NBT value with key " + key));
    }
    public void m_128344_(String key, byte value) { tags.put(key, new ByteTag(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    public void m_128347_(String key, double value) { tags.put(key, new DoubleTag(value)); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }
    public void m_128385_(String key, int[] value) { tags.put(key, new IntArrayTag(value)); }
    public void m_128362_(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        m_128385_(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }
    @Nullable public Tag m_128423_(String key) { return tags.get(key); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.m_7060_() == type || type == TAG_ANY_NUMERIC && tag instanceof NumericTag);
    }
    public boolean m_128403_(String key) {
        return tags.get(key) instanceof IntArrayTag t && t.getAsIntArray().length == 4;
    }
    public UUID m_128342_(String key) {
        if (!m_128403_(key)) throw new IllegalArgumentException("Expected UUID-Tag to be of type int array with 4 elements under " + key);
        int[] a = m_128465_(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    private NumericTag number(String key) {
        return tags.get(key) instanceof NumericTag n ? n : new IntTag(0);
    }
    public byte m_128445_(String key) { return number(key).getAsByte(); }
    public int m_128451_(String key) { return number(key).getAsInt(); }
    public double m_128459_(String key) { return number(key).getAsDouble(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }
    public int[] m_128465_(String key) {
        return tags.get(key) instanceof IntArrayTag t ? t.getAsIntArray() : new int[0];
    }
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag();
    }
    public Set<String> m_128431_() { return tags.keySet(); }
    @Override public byte m_7060_() { return TAG_COMPOUND; }
    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }
    /**
     * Keys come in hash-map order and are never quoted here, unlike the game, which sorts keys and
     * quotes any that are not simple.
     */
    @Override public String m_7916_() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue().m_7916_()).collect(Collectors.joining(",", "{", "}"));
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return m_7916_(); }
}
