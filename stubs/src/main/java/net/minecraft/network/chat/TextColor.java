// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.TextColor: plain, only what legendarymod uses.
package net.minecraft.network.chat;
import javax.annotation.Nullable;
public class TextColor {
    private final int value;
    private TextColor(int value) {
        this.value = value;
    }
    // "#rrggbb"; anything else (named colours included) gives null.
    @Nullable public static TextColor m_131268_(String color) {
        try {
            return color.startsWith("#") ? new TextColor(Integer.parseInt(color.substring(1), 16)) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
    public int m_131265_() {
        return value;
    }
}
