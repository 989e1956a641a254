// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.narration.NarratableEntry: plain marker, only what legendarymod uses.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
