// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.BlockHitResult: plain, only what legendarymod uses.
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        // The inside flag is dropped here, while the game keeps it for isInside.
        this(false, location, direction, blockPos);
    }
    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = blockPos;
    }
    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos blockPos) {
        return new BlockHitResult(true, location, direction, blockPos);
    }
    @Override public HitResult.Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
