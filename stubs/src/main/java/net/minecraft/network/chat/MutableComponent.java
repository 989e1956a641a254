// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.MutableComponent: plain, only what legendarymod uses.
package net.minecraft.network.chat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;
// Style is the list of formats applied, in order.
public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> style = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }
    public MutableComponent m_130940_(ChatFormatting format) {
        // Formats pile up, duplicates included, so two colours both stay listed; the game merges
        // each format into a Style, where a later colour replaces the earlier one.
        style.add(format);
        return this;
    }
    public List<ChatFormatting> getStyle() { return style; }
    @Override public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, translatable);
        copy.style.addAll(style);
        copy.siblings.addAll(siblings);
        return copy;
    }
    @Override public String getString() {
        StringBuilder s = new StringBuilder(text);
        siblings.forEach(c -> s.append(c.getString()));
        return s.toString();
    }
    // The non-empty text pieces, each with the formats it inherits plus its own.
    List<MutableComponent> flatten(List<ChatFormatting> inherited) {
        List<MutableComponent> pieces = new ArrayList<>();
        MutableComponent self = new MutableComponent(text, translatable);
        self.style.addAll(inherited);
        self.style.addAll(style);
        if (!text.isEmpty()) pieces.add(self);
        siblings.forEach(c -> pieces.addAll(((MutableComponent) c).flatten(self.style)));
        return pieces;
    }
    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(text) && c.translatable == translatable && c.style.equals(style) && c.siblings.equals(siblings);
    }
    @Override public int hashCode() {
        return Objects.hash(text, translatable, style, siblings);
    }
    @Override public String toString() {
        return (translatable ? "translation{key='" + text + "'}" : "literal{" + text + "}")
                + (style.isEmpty() ? "" : style) + (siblings.isEmpty() ? "" : ", siblings=" + siblings);
    }
}
