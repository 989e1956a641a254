// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.events.GuiEventListener: plain, only what legendarymod uses.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
}
