// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screens.Screen: plain, only what legendarymod uses; draws nothing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height;
        m_169413_();
        m_7856_();
    }
    protected void m_7856_() {}
    public List<GuiEventListener> children() { return children; }
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }
    protected void m_169413_() { renderables.clear(); children.clear(); }
    /**
     * Draws no background, unlike the game's, which fills the screen behind the widgets.
     */
    public void m_280273_(GuiGraphics graphics) {}
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : List.copyOf(renderables)) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
    // The first child that takes the click handles it.
    @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike the game, this does not make the accepting child focused or start dragging on it.
        for (GuiEventListener child : List.copyOf(children)) if (child.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }
    public boolean m_7043_() { return true; }
    public void m_7861_() {}
}
