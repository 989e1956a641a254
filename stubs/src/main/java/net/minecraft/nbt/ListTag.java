// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.ListTag: plain, only what legendarymod uses.
package net.minecraft.nbt;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
// All elements share one tag type, fixed by the first element (0 while empty).
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;
    public byte getElementType() { return type; }
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag tag) {
        check(tag);
        return list.set(i, tag);
    }
    @Override public void add(int i, Tag tag) {
        check(tag);
        list.add(i, tag);
    }
    @Override public Tag remove(int i) {
        Tag old = list.remove(i);
        if (list.isEmpty()) type = 0;
        return old;
    }
    @Override public void clear() {
        list.clear();
        type = 0;
    }
    private void check(Tag tag) {
        if (tag.m_7060_() == 0) throw new UnsupportedOperationException("Trying to add an end tag to a list");
        if (!list.isEmpty() && tag.m_7060_() != type)
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        type = tag.m_7060_();
    }
    @Override public byte m_7060_() { return TAG_LIST; }
    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : list) copy.add(tag.m_6426_());
        return copy;
    }
    /**
     * String elements print unquoted here; the game quotes them, as ["a","b"].
     */
    @Override public String m_7916_() { return list.stream().map(Tag::m_7916_).collect(Collectors.joining(",", "[", "]")); }
    @Override public String toString() { return m_7916_(); }
}
