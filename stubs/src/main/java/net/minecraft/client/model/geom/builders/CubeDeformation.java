// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.CubeDeformation: plain, only what legendarymod uses.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public CubeDeformation(float grow) {}
}
