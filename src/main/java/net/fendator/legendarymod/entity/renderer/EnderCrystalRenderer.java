package net.fendator.legendarymod.entity.renderer;

import net.fendator.legendarymod.entity.custom.EnderCrystalEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/**
 * Draws the rising crystal as the crystal item (the entity supplies it), so no model layer is
 * needed.
 */
public class EnderCrystalRenderer extends ThrownItemRenderer<EnderCrystalEntity> {
    /**
     * Uses ThrownItemRenderer's defaults. The item drawn is the one the crystal supplies.
     */
    public EnderCrystalRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }
}
