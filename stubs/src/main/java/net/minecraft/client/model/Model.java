// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.Model: plain, only what legendarymod uses.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    /**
     * This always gives cutout-no-cull, where the game uses the render-type function given to the
     * model.
     */
    public final RenderType m_103119_(ResourceLocation texture) { return RenderType.m_110458_(texture); }
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
