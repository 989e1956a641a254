// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.GuiGraphics: plain, only what legendarymod uses; draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final int width, height;
    public final List<String> texts = new ArrayList<>(); // the text drawn, in order

    public GuiGraphics(int guiWidth, int guiHeight) { width = guiWidth; height = guiHeight; }
    public PoseStack m_280168_() { return pose; }
    public int m_280182_() { return width; }
    public int m_280206_() { return height; }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {}
    /**
     * Records the text and returns x unchanged, where the game draws it and returns the x just
     * past the drawn text.
     */
    public int m_280430_(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); return x; }
    public void m_280480_(ItemStack stack, int x, int y) {}
}
