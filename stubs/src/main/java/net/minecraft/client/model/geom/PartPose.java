// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.PartPose: plain, only what legendarymod uses; the pose is not kept.
package net.minecraft.client.model.geom;

public final class PartPose {
    private static final PartPose POSE = new PartPose();
    private PartPose() {}
    public static PartPose m_171419_(float x, float y, float z) { return POSE; }
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) { return POSE; }
}
