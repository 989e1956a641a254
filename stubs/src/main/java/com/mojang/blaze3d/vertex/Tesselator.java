// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.vertex.Tesselator: plain, only what legendarymod uses; draws nothing.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }
    public void m_85914_() {}
}
