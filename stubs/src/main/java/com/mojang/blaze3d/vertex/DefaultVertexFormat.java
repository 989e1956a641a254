// Stand-in for Mojang's Blaze3D com.mojang.blaze3d.vertex.DefaultVertexFormat: plain, only what legendarymod uses.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat();
}
