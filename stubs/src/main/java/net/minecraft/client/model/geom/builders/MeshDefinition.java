// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.MeshDefinition: plain, only what legendarymod uses.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();
    public PartDefinition m_171576_() { return root; }
}
