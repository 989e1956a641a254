// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.AbstractArrow: plain; flies (drag 0.99, gravity 0.05), damages ceil(speed * base damage), sticks in blocks.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2;
    private int knockback, life;
    private boolean crit, noPhysics, shotFromCrossbow;
    private byte pierceLevel;
    @Nullable private SoundEvent soundEvent;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    protected void m_8097_() {}

    public void m_8119_() {
        super.m_8119_();
        // A stuck arrow stays put even when its block is removed, while vanilla AbstractArrow
        // starts falling then.
        if (f_36703_ && !noPhysics) {
            f_36704_++;
            if (!m_9236_().f_46443_) m_6901_();
            return;
        }
        f_36704_ = 0;
        Vec3 pos = m_20182_(), end = pos.m_82549_(m_20184_());
        if (!noPhysics) {
            HitResult hit = blockOnPath(pos, end);
            EntityHitResult e = m_6351_(pos, hit.m_6662_() == HitResult.Type.MISS ? end : hit.m_82450_());
            if (e != null) hit = e;
            if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
            if (f_36703_ || m_213877_()) return;
        }
        Vec3 v = m_20184_();
        m_6034_(pos.f_82479_ + v.f_82479_, pos.f_82480_ + v.f_82480_, pos.f_82481_ + v.f_82481_);
        // Drag stays 0.99 in water too, while vanilla uses the water inertia from m_6882_ there.
        v = v.m_82490_(0.99);
        m_20256_(isNoGravity() || noPhysics ? v : v.m_82520_(0, -0.05, 0));
    }

    protected void m_6901_() { if (++life >= 1200) m_146870_(); }
    @Nullable protected EntityHitResult m_6351_(Vec3 from, Vec3 to) { return entityOnPath(from, to); }

    // Damage ceil(speed * base damage), a crit adds up to half again; then the arrow is gone (pierce is not modelled).
    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_(), owner = m_19749_();
        int damage = (int) Math.ceil(Math.max(0, m_20184_().m_82553_() * baseDamage));
        if (crit) damage += (int) (f_19796_.m_188500_() * (damage / 2 + 2));
        boolean enderman = target.m_6095_() == EntityType.f_20566_;
        if (m_6060_() && !enderman) target.m_20254_(5);
        if (target.m_6469_(m_269291_().m_269418_(this, owner), damage)) {
            if (enderman) return;
            if (target instanceof LivingEntity l) {
                if (knockback > 0) {
                    Vec3 k = m_20184_().m_82542_(1, 0, 1).m_82541_().m_82490_(knockback * 0.6);
                    l.m_5997_(k.f_82479_, 0.1, k.f_82481_);
                }
                m_7761_(l);
            }
            m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
            m_146922_(m_146908_() + 180);
        }
    }

    // Sticks where it hit.
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        Vec3 d = hit.m_82450_().m_82546_(m_20182_());
        m_20256_(d);
        m_146884_(hit.m_82450_().m_82546_(d.m_82541_().m_82490_(0.05)));
        f_36703_ = true;
        crit = false;
        pierceLevel = 0;
        shotFromCrossbow = false;
    }

    protected void m_7761_(LivingEntity target) {}
    protected abstract ItemStack m_7941_();
    @Nullable protected SoundEvent m_7239_() { return soundEvent; }
    protected float m_6882_() { return 0.6F; }

    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && (f_36703_ || noPhysics) && m_150171_(player)) m_146870_();
    }
    protected boolean m_150171_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().add(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    public void m_36735_(int k) { knockback = k; }
    public void m_36740_(SoundEvent s) { soundEvent = s; }
    public void m_36762_(boolean c) { crit = c; }
    public boolean isCritArrow() { return crit; }
    public void m_36767_(byte p) { pierceLevel = p; }
    public void m_36781_(double d) { baseDamage = d; }
    public double m_36789_() { return baseDamage; }
    public void m_36790_(boolean b) { noPhysics = b; }
    public boolean m_36797_() { return noPhysics; }
    public void m_36793_(boolean b) { shotFromCrossbow = b; }

    /**
     * Only these four values are written. Vanilla also saves life, shake, pierce level, sound and
     * shotFromCrossbow, so here those fall back to their defaults after a reload.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128347_("damage", baseDamage);
        tag.m_128405_("pickup", f_36705_.ordinal());
        tag.m_128379_("crit", crit);
    }
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36703_ = tag.m_128471_("inGround");
        if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage");
        f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
        crit = tag.m_128471_("crit");
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
