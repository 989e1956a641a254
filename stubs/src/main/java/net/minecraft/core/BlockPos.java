// Stand-in for Minecraft 1.20.1 net.minecraft.core.BlockPos: plain, only what legendarymod uses.
package net.minecraft.core;
import net.minecraft.world.phys.Vec3;
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    // The game takes any Position; here Vec3 is the only one.
    public static BlockPos m_274446_(Vec3 pos) {
        return m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_7495_() { return m_6630_(-1); }
    public BlockPos m_122012_() { return m_121945_(Direction.NORTH); }
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); }
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); }
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }
    public Vec3 m_252807_() {
        return Vec3.m_82512_(this);
    }
}
