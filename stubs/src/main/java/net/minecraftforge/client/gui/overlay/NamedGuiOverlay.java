// Stand-in for Forge 1.20.1 net.minecraftforge.client.gui.overlay.NamedGuiOverlay: plain, only what legendarymod uses.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
