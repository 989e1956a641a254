// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.culling.Frustum: plain, a parameter type only.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
