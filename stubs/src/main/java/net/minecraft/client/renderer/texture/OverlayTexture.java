// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.texture.OverlayTexture: plain, only what legendarymod uses.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16; // no overlay: u 0, v 10
}
