// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.GameRenderer: plain, only what legendarymod uses; there are no shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Null here; Minecraft returns its loaded shader.
     */
    public static ShaderInstance m_172811_() { return null; }
    public static ShaderInstance m_172817_() { return null; }
}
