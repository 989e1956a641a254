// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.platform.Window: plain, only what legendarymod uses.
package com.mojang.blaze3d.platform;

public final class Window {
    // An 854x480 window at GUI scale 2.
    public long m_85439_() { return 0L; }
    public int m_85445_() { return 427; }
    public int m_85446_() { return 240; }
}
