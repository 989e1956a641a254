// Stand-in for Minecraft 1.20.1 net.minecraft.client.player.Input (with KeyboardInput's tick): plain, only what legendarymod uses.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

public class Input {
    public float f_108566_, f_108567_;
    public boolean f_108568_, f_108569_, f_108570_, f_108571_, f_108572_, f_108573_;

    // Reads the movement key mappings as the keyboard input does each client tick.
    public void tick(boolean slow, float slowFactor) {
        Options o = Minecraft.m_91087_().f_91066_;
        f_108568_ = o.f_92085_.m_90859_();
        f_108569_ = o.f_92087_.m_90859_();
        f_108570_ = o.f_92086_.m_90859_();
        f_108571_ = o.f_92088_.m_90859_();
        f_108567_ = f_108568_ == f_108569_ ? 0f : f_108568_ ? 1f : -1f;
        f_108566_ = f_108570_ == f_108571_ ? 0f : f_108570_ ? 1f : -1f;
        f_108572_ = o.f_92089_.m_90859_();
        f_108573_ = o.f_92090_.m_90859_();
        if (slow) { f_108566_ *= slowFactor; f_108567_ *= slowFactor; }
    }
}
