// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.ImageButton: plain, only what legendarymod uses; draws nothing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int texWidth, int texHeight, Button.OnPress onPress) {
        super(x, y, width, height, Component.m_237113_(""), onPress);
    }
}
