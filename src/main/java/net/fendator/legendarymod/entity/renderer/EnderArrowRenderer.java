/*
 * Draws EnderArrow entities through the vanilla arrow renderer, changing only the texture, which
 * is the same for every arrow.
 */
package net.fendator.legendarymod.entity.renderer;

import net.fendator.legendarymod.entity.custom.EnderArrow;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class EnderArrowRenderer extends ArrowRenderer<EnderArrow> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("legendarymod", "textures/entity/ender_arrow.png");

    public EnderArrowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(EnderArrow pEntity) {
        return TEXTURE;
    }
}
