// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.Component: plain, only what legendarymod uses.
package net.minecraft.network.chat;
import com.mojang.brigadier.Message;
import java.util.Collections;
import java.util.List;
// No language files here: a translatable component reads as its key.
public interface Component extends Message {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
    MutableComponent m_6881_();
    // True when the other component's text pieces (styled on top of this one's style) appear, in order, among this one's.
    default boolean m_240452_(Component other) {
        MutableComponent self = (MutableComponent) this;
        return equals(other) || Collections.indexOfSubList(self.flatten(List.of()), ((MutableComponent) other).flatten(self.getStyle())) >= 0;
    }
}
