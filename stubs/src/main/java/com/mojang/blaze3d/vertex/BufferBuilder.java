// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.vertex.BufferBuilder: plain, only what legendarymod uses; stores nothing.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {}
}
