// Stand-in for Minecraft 1.20.1 net.minecraft.util.profiling.ProfilerFiller: plain, only what legendarymod uses.
package net.minecraft.util.profiling;
// Nothing is profiled here.
public interface ProfilerFiller {
    void m_7238_();
}
