// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.RenderType: plain, only what legendarymod uses.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    protected RenderType() {}
    /**
     * A new instance each call; Minecraft keeps one per texture.
     */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType(); } // entityCutoutNoCull
    public static RenderType m_110482_(ResourceLocation texture) { return new RenderType(); } // entityNoOutline
}
