// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.ItemRenderer: plain; draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    // No glint layer: the buffer for the type itself.
    public static VertexConsumer m_115222_(MultiBufferSource buffers, RenderType type, boolean item, boolean foil) { return buffers.m_6299_(type); }
}
