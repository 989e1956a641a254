// Stand-in for Forge 1.20.1 net.minecraftforge.client.gui.overlay.VanillaGuiOverlay: plain, only what legendarymod uses.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Only eight of Forge's vanilla overlays are listed.
     */
    CROSSHAIR, HOTBAR, PLAYER_HEALTH, ARMOR_LEVEL, FOOD_LEVEL, AIR_LEVEL, EXPERIENCE_BAR, ITEM_NAME;

    private final NamedGuiOverlay type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT)));
    public NamedGuiOverlay type() { return type; }
}
