/*
 * Serves any entity type that needs a registered renderer but no visuals: the render method is
 * empty and never calls the superclass.
 */
package net.fendator.legendarymod.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Draws nothing: the entities bound to it are shown only by the particles the server sends.
 */
public class RendererNull<T extends Entity> extends EntityRenderer<T> {
    /**
     * Required by the renderer contract; nothing here binds it, since nothing is drawn.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("legendarymod", "textures/entity/null.png");

    public RendererNull(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    /**
     * Skipping super.m_7392_ also skips what the base renderer adds, such as a name tag.
     */
    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
    }

    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return TEXTURE;
    }
}
