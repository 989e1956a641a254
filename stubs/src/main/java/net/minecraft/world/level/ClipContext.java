// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ClipContext: plain segment with block and fluid modes.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    final Vec3 from, to;
    final Fluid fluid;

    /**
     * Block mode and entity are dropped here; Minecraft uses both.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) { this.from = from; this.to = to; this.fluid = fluid; }

    public enum Block { COLLIDER, OUTLINE, VISUAL }
    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
