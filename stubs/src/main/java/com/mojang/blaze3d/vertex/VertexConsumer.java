// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.vertex.VertexConsumer: plain, only what legendarymod uses; stores nothing.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    default VertexConsumer m_5483_(double x, double y, double z) { return this; }
    default VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    default void m_5752_() {}
}
