/*
 * Runs a projectile whose m_8119_ counts down its life on every call. Only while f_46443_ is
 * false, m_8119_ also advances ageTicks and draws five stacked dust puffs. The particle helper
 * reads ageTicks and charged to pick the colour, m_5790_ reads charged to pick fire and damage,
 * and m_6532_ broadcasts an entity event and removes the projectile. The charged flag is set only
 * by the three-argument constructor and is never changed afterwards.
 */
package net.fendator.legendarymod.entity.custom;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Projectile whose damage, burn time and particle colour depend on the charged flag set at
 * construction; it lives at most about 51 ticks unless it hits something first.
 */
public class FireFaultEntity extends ThrowableProjectile {

    /**
     * Decremented on every m_8119_ call, with removal starting once it drops below zero. Starting
     * from 50, the 51st call, at value -1, is the first to call m_146870_.
     */
    private int lifeTicks = 50;
    /**
     * The two shorter constructors leave this false, so projectiles built through them always
     * behave as uncharged.
     */
    private boolean charged = false;

    public FireFaultEntity(EntityType<? extends FireFaultEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public FireFaultEntity(Level pLevel) {
        super(ModEntities.FIRE_FAULT.get(), pLevel);
    }

    public FireFaultEntity(Level pLevel, LivingEntity livingEntity, boolean charged) {
        super(ModEntities.FIRE_FAULT.get(), livingEntity, pLevel);
        this.charged = charged;
    }

    @Override
    protected void m_8097_() {
    }



    @Override
    public void m_8119_() {
        // ageTicks rises before the particles are drawn, so the first batch already sees 1 and
        // takes the first colour band.
        if (!this.m_9236_().f_46443_) {
            this.ageTicks++;
            // Offsets of 0, ±0.25 and ±0.5 on y put five puffs along a one-block vertical line
            // centred on the projectile.
            particle( this,0, 0, 0);
            particle( this,0, 0.25, 0);
            particle( this,0, -0.25, 0);
            particle( this,0, 0.5, 0);
            particle( this,0, -0.5, 0);
        }

        this.lifeTicks--;
        if (this.lifeTicks < 0) {
            this.m_146870_();
        }

        // super runs last, so it still runs in the same call that asked for removal.
        super.m_8119_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (!(pResult.m_82443_() instanceof LivingEntity target)) {
            return;
        }

        // A player owner deals a player's attack, any other owner a mob's attack.
        DamageSource source = this.m_19749_() instanceof Player player ? this.m_269291_().m_269075_(player) : this.m_269291_().m_269333_((LivingEntity) this.m_19749_());
        // Fire and damage share one figure: 4 when uncharged and 8 when charged. The else-if test
        // is always true when it is reached.
        if (!charged){
            target.m_20254_(4);
            target.m_6469_(source,4);
        }else if (charged) {
            target.m_20254_(8);
            target.m_6469_(source,8);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // Unlike the particles, this runs with no f_46443_ check, so it happens whatever that flag
        // holds.
        this.m_9236_().m_7605_(this, (byte) 3);
        this.m_146870_();
    }

    /**
     * Counts only the calls made while f_46443_ is false and is read only by particle, so it sets
     * the colour stage but not the lifetime.
     */
    private int ageTicks = 0;

    /**
     * Always called with this, yet the colour stage comes from this instance's ageTicks while the
     * branch comes from entity.charged. The uncharged colour bands by ageTicks are 1–2, 3–5, 6–9,
     * 10–14 and then 15 onward; for example, ageTicks 7 takes the third colour. The charged branch
     * ignores age and uses one fixed colour.
     */
    private void particle(FireFaultEntity entity, double x, double y, double z) {
        if (!entity.charged) {
            Vector3f dustColor;

            if (ageTicks <= 2) {
                dustColor = Vec3.m_82501_(TextColor.m_131268_("#ffad3e").m_131265_()).m_252839_(); // Orange for first 2 ticks
            } else if (ageTicks <= 5) {
                dustColor = Vec3.m_82501_(TextColor.m_131268_("#ff933e").m_131265_()).m_252839_(); // Orange to red for next 3 ticks
            } else if (ageTicks <= 9) {
                dustColor = Vec3.m_82501_(TextColor.m_131268_("#ff7f3e").m_131265_()).m_252839_(); // Red for next 4 ticks
            } else if (ageTicks <= 14) {
                dustColor = Vec3.m_82501_(TextColor.m_131268_("#ff653e").m_131265_()).m_252839_(); // Red to crimson for next 5 ticks
            } else {
                dustColor = Vec3.m_82501_(TextColor.m_131268_("#ff3838").m_131265_()).m_252839_(); // Crimson for subsequent ticks
            }
            // Spawns at the current position plus the offset, with the same count of 3, zero
            // spread and 0.03 as the charged branch.
            Utils.spawnParticles(entity.m_9236_(), new DustParticleOptions(dustColor, 2.0F), entity.m_20182_().f_82479_ + x, entity.m_20182_().f_82480_ + y, entity.m_20182_().f_82481_ + z, 3, 0, 0, 0, 0.03, false);
        } else if (entity.charged) {
            Vector3f dustColor = Vec3.m_82501_(3077119).m_252839_();
            Utils.spawnParticles(entity.m_9236_(), new DustParticleOptions(dustColor, 2.0F), entity.m_20182_().f_82479_ + x, entity.m_20182_().f_82480_ + y, entity.m_20182_().f_82481_ + z, 3, 0, 0, 0, 0.03, false);
        }
    }
}
