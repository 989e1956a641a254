/*
 * Implements an effect that, at spaced intervals, strikes the living entities around its bearer.
 * Each chosen target gets three concentric rings of dust particles drawn 5 blocks above it, a
 * 16-tick STUN, and an EnderSpearEntity spawned at that same point with the bearer passed through
 * m_5602_. Targets are chosen by a box search, a horizontal distance test and
 * Utils.shouldHealEntity. m_6584_ fires the whole routine only when the duration is a multiple of
 * 50.
 */
package net.fendator.legendarymod.effect.custom;

import java.util.List;

import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.entity.custom.EnderSpearEntity;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class EnderFault extends MobEffect {
    public EnderFault(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

        // This is the squared threshold for Utils.horizontalDistanceSqr; 150 corresponds to about
        // 12.2 blocks of horizontal distance.
        final int radiusSqr = 150;
        // The search box reaches 6.25 blocks beyond the bearer's hitbox on every axis. A candidate
        // must not be the bearer, must pass the horizontal distance test, must return true from
        // m_6087_ and false from m_5833_, and must be one for which Utils.shouldHealEntity returns
        // false. An empty list makes this tick do nothing.
        List<LivingEntity> entities = pLivingEntity.m_9236_().m_6443_(LivingEntity.class,
                pLivingEntity.m_20191_().m_82377_(6.25, 6.25, 6.25), livingEntity -> livingEntity != pLivingEntity
                        && Utils.horizontalDistanceSqr(livingEntity, pLivingEntity) < radiusSqr
                        && livingEntity.m_6087_() && !livingEntity.m_5833_()
                        && !Utils.shouldHealEntity(pLivingEntity, livingEntity));
        entities.forEach(targetEntity -> {
            // Particles are spawned only when m_5776_ is false. The stun and spear below run on
            // either side.
            if (!pLivingEntity.m_9236_().m_5776_()) {
                // The outer ring has 16 points at radius 0.5, drawn 5 blocks above the target's
                // position. Each of the three blocks repeats its ring while r climbs from 0.1
                // toward 2.0.
                for (float r = 0.1F; r < 2.0F; r += 0.1F) {
                    int count = 16;
                    final float radius = 0.5F;
                    for (int i = 0; i < count; i++) {
                        // 360.0/16 is 22.5 degrees, so the ring closes; 360/12 and 360/8 divide
                        // evenly.
                        double theta = Math.toRadians(360.0 / count) * i;
                        double x = Math.cos(theta) * radius;
                        double z = Math.sin(theta) * radius;
                        // Vec3.m_82501_ turns the packed int color into the Vector3f that
                        // DustParticleOptions takes, here at scale 0.85.
                        Vector3f dustColor = Vec3.m_82501_(0xE901E9).m_252839_();
                        Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(dustColor, 0.85F),
                                targetEntity.m_20182_().f_82479_ + x,
                                targetEntity.m_20182_().f_82480_ + 5.0D,
                                targetEntity.m_20182_().f_82481_ + z, 1, 0D, 0D, 0D, 0.001D, false);
                    }
                }
                // The middle ring has 12 points at radius 0.3, spaced 30 degrees apart.
                for (float r = 0.1F; r < 2.0F; r += 0.1F) {
                    int count = 12;
                    final float radius = 0.3F;
                    for (int i = 0; i < count; i++) {
                        double theta = Math.toRadians(360 / count) * i;
                        double x = Math.cos(theta) * radius;
                        double z = Math.sin(theta) * radius;
                        Vector3f dustColor = Vec3.m_82501_(0xE901E9).m_252839_();
                        Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(dustColor, 0.85F),
                                targetEntity.m_20182_().f_82479_ + x,
                                targetEntity.m_20182_().f_82480_ + 5.0D,
                                targetEntity.m_20182_().f_82481_ + z, 1, 0D, 0D, 0D, 0.001D, false);
                    }
                }
                // The inner ring has 8 points at radius 0.1, spaced 45 degrees apart.
                for (float r = 0.1F; r < 2.0F; r += 0.1F) {
                    int count = 8;
                    final float radius = 0.1F;
                    for (int i = 0; i < count; i++) {
                        double theta = Math.toRadians(360 / count) * i;
                        double x = Math.cos(theta) * radius;
                        double z = Math.sin(theta) * radius;
                        Vector3f dustColor = Vec3.m_82501_(0xE901E9).m_252839_();
                        Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(dustColor, 0.85F),
                                targetEntity.m_20182_().f_82479_ + x,
                                targetEntity.m_20182_().f_82480_ + 5.0D,
                                targetEntity.m_20182_().f_82481_ + z, 1, 0D, 0D, 0D, 0.001D, false);
                    }
                }
            }

            // Each target gets 16 ticks of STUN with all three boolean flags false, and gets it
            // again every time the routine fires.
            targetEntity.m_7292_(new MobEffectInstance(ModEffects.STUN.get(), 16, 0,
                    false, false, false));
            // A fresh spear is built for each target and handed to the bearer's level through
            // m_7967_. It is placed at the same point 5 blocks above the target where the rings
            // appear, with m_146922_ set to 180 and m_146926_ copied from the target's m_146909_.
            EnderSpearEntity spear = new EnderSpearEntity(ModEntities.ENDER_SPEAR_ENTITY.get(),
                    pLivingEntity.m_9236_());
            spear.m_5602_(pLivingEntity);
            spear.m_146922_(180F);
            spear.m_146884_(new Vec3(targetEntity.m_20182_().f_82479_, targetEntity.m_20182_().f_82480_ + 5D,
                    targetEntity.m_20182_().f_82481_));
            spear.m_146926_(targetEntity.m_146909_());
            pLivingEntity.m_9236_().m_7967_(spear);
        });
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return ((pDuration % 50) == 0);
    }
}
