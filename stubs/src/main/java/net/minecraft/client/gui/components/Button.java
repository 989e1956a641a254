// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.Button: plain, only what legendarymod uses.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    protected final OnPress onPress;

    /**
     * Takes no narration supplier, unlike the game's constructor, which also requires one.
     */
    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }
    @Override public void m_5691_() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }
}
