// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.Projectile: plain; owner, shooting, and the hit search its subclasses' ticks use.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) { ownerUUID = owner == null ? null : owner.m_20148_(); cachedOwner = owner; }
    @Nullable public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        // The owner is found by UUID on either side here, while vanilla looks the UUID up only on
        // a server level.
        if (ownerUUID != null) for (Entity e : m_9236_().getAllEntities()) if (ownerUUID.equals(e.m_20148_())) return cachedOwner = e;
        return null;
    }

    // Until it has left its owner's box, a projectile cannot hit the owner.
    public void m_8119_() {
        if (!leftOwner) { Entity o = m_19749_(); leftOwner = o == null || !o.m_20191_().m_82381_(m_20191_().m_82377_(1, 1, 1)); }
        super.m_8119_();
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(spread(inaccuracy), spread(inaccuracy), spread(inaccuracy)).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
    }
    private double spread(float inaccuracy) { return (f_19796_.m_188500_() - f_19796_.m_188500_()) * 0.0172275 * inaccuracy; }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double p = Math.toRadians(xRot), q = Math.toRadians(yRot);
        m_6686_(-Math.sin(q) * Math.cos(p), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(q) * Math.cos(p), velocity, inaccuracy);
        Vec3 s = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(s.f_82479_, shooter.m_20096_() ? 0 : s.f_82480_, s.f_82481_));
    }

    /**
     * No Forge ProjectileImpactEvent comes before a hit, so listeners cannot cancel it, and a
     * block hit does not reach the block's own projectile handling as in vanilla.
     */
    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }
    protected void m_5790_(EntityHitResult hit) {}
    protected void m_8060_(BlockHitResult hit) {}

    protected boolean canHitEntity(Entity e) {
        return e != this && !e.m_5833_() && e.m_6084_() && e.m_6087_() && (leftOwner || e != m_19749_());
    }
    protected BlockHitResult blockOnPath(Vec3 from, Vec3 to) {
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
    }
    // The nearest hittable entity whose box, grown by 0.3, the segment enters.
    @Nullable protected EntityHitResult entityOnPath(Vec3 from, Vec3 to) {
        EntityHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : m_9236_().m_6443_(Entity.class, new AABB(from, to).m_82377_(1, 1, 1), this::canHitEntity)) {
            Optional<Vec3> p = e.m_20191_().m_82377_(0.3, 0.3, 0.3).m_82371_(from, to);
            if (p.isPresent() && from.m_82554_(p.get()) < bestDist) { bestDist = from.m_82554_(p.get()); best = new EntityHitResult(e, p.get()); }
        }
        return best;
    }

    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128379_("LeftOwner", leftOwner);
    }
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) { ownerUUID = tag.m_128342_("Owner"); cachedOwner = null; }
        leftOwner = tag.m_128471_("LeftOwner");
    }
}
