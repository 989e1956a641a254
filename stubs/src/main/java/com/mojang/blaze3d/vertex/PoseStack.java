// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.vertex.PoseStack: plain, only a push/pop depth is kept.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
    private int depth;
    public void m_85836_() { depth++; }
    // An unbalanced pop leaves the depth below zero, where the game's stack has no pose left.
    public void m_85849_() { depth--; }
    public void m_85841_(float x, float y, float z) {}
    public void m_252880_(float x, float y, float z) {}
    public void m_252781_(Quaternionf rotation) {}
    public int depth() { return depth; }
}
