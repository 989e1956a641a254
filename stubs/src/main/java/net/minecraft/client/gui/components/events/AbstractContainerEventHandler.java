// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.events.AbstractContainerEventHandler: plain, only what legendarymod uses.
package net.minecraft.client.gui.components.events;

public abstract class AbstractContainerEventHandler implements GuiEventListener {
}
