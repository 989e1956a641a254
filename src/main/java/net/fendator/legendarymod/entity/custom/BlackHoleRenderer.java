/*
 * Draws a BlackHole using a model baked from the black hole layer and one fixed texture. The model
 * is built once per renderer, and on each frame it is rendered into the buffer for that texture's
 * render type.
 */
package net.fendator.legendarymod.entity.custom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fendator.legendarymod.entity.ModModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BlackHoleRenderer extends EntityRenderer<BlackHole> {

    private BlackHoleModel model;

    public BlackHoleRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new BlackHoleModel(pContext.m_174023_(ModModelLayers.BLACK_HOLE_LAYER));
    }

    @Override
    public ResourceLocation m_5478_(BlackHole blackHole) {
        return new ResourceLocation("legendarymod", "textures/entity/black_hole.png");
    }

    @Override
    public void m_7392_(BlackHole entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        VertexConsumer vertexconsumer = bufferIn.m_6299_(RenderType.m_110482_(this.m_5478_(entityIn)));
        // The light value is the fixed 210 rather than packedLightIn, so brightness does not
        // follow the world light, and colour and alpha values of 1 draw the texture untinted.
        model.m_7695_(matrixStackIn,vertexconsumer, 210, OverlayTexture.f_118083_,1, 1, 1, 1);
    }
}
