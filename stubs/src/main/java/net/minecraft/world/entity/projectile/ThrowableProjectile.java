// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.ThrowableProjectile: plain; flies by its velocity (drag 0.99, gravity 0.03), hits the first entity or block.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    public void m_8119_() {
        super.m_8119_();
        Vec3 pos = m_20182_(), end = pos.m_82549_(m_20184_());
        HitResult hit = blockOnPath(pos, end);
        EntityHitResult e = entityOnPath(pos, hit.m_6662_() == HitResult.Type.MISS ? end : hit.m_82450_());
        if (e != null) hit = e;
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        Vec3 v = m_20184_();
        m_6034_(pos.f_82479_ + v.f_82479_, pos.f_82480_ + v.f_82480_, pos.f_82481_ + v.f_82481_);
        // Drag stays 0.99 in water, where vanilla uses 0.8.
        v = v.m_82490_(0.99);
        m_20256_(isNoGravity() ? v : v.m_82520_(0, -0.03, 0));
    }
}
