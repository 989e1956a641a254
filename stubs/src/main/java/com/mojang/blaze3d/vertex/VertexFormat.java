// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.vertex.VertexFormat: plain, only what legendarymod uses.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
