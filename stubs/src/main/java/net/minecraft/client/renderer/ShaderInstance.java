// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.ShaderInstance: plain, only what legendarymod uses.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
