package net.fendator.legendarymod.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fendator.legendarymod.entity.ModModelLayers;
import net.fendator.legendarymod.entity.custom.EnderSpearEntity;
import net.fendator.legendarymod.entity.custom.EnderSpearModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;

/**
 * Draws the thrown Ender Fault spear as the trident renderer draws a trident: the model turned
 * along its flight, with the enchantment glint when the spear has one.
 */
public class EnderSpearRenderer extends EntityRenderer<EnderSpearEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("legendarymod", "textures/entity/ender_spear.png");
    /**
     * Baked from ENDER_SPEAR_LAYER, whose layer definition must be registered before renderers
     * are built.
     */
    private final EnderSpearModel<EnderSpearEntity> model;

    public EnderSpearRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new EnderSpearModel<>(pContext.m_174023_(ModModelLayers.ENDER_SPEAR_LAYER));
    }

    @Override
    public void m_7392_(EnderSpearEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Push and pop keep the rotation local, so it does not reach what super draws afterwards.
        pPoseStack.m_85836_();
        // Yaw (already interpolated by the caller) about Y, then pitch about Z.
        pPoseStack.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(pEntityYaw - 90.0F))
                .rotateZ((float) Math.toRadians(pEntity.m_146909_() + 90.0F)));
        // The glint pass is added only when the spear entity reports a foil.
        VertexConsumer vertexconsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.m_37593_());
        // White at full alpha leaves the texture colours as they are, with no hurt tint.
        this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pPoseStack.m_85849_();
        // Called after the pop, so the name tag and anything else super draws stay unrotated.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(EnderSpearEntity pEntity) {
        return TEXTURE;
    }
}
