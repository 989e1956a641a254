/*
 * Lifts the affected entity into a hovering fire shield. When the effect is applied, gravity is
 * switched off and the entity is moved 1.2 blocks up. After that, on every server tick, nearby
 * living entities are set alight and pushed outward, and nearby projectiles are driven outward and
 * down. A sphere of particles with radius 3 is redrawn on every fifth tick. When the effect ends,
 * gravity is restored and a short MobEffects.f_19591_ instance is added.
 */
package net.fendator.legendarymod.effect.custom;

import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.PacketPlayerMotion;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

public class ProtectiveFlame extends MobEffect {
    public ProtectiveFlame(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6385_(LivingEntity livingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(livingEntity, pAttributeMap, pAmplifier);
        livingEntity.m_20242_(true);
        // Clears the impulse flag (f_19812_), which marks a change of motion to be applied.
        livingEntity.f_19812_ = false;
        // Teleports to the same x and z at 1.2 above the current y, so the hover starts above
        // where the entity stood.
        livingEntity.m_6021_(livingEntity.m_20182_().f_82479_, livingEntity.m_20182_().f_82480_ + 1.2, livingEntity.m_20182_().f_82481_);
    }

    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(livingEntity, pAttributeMap, pAmplifier);
        livingEntity.m_20242_(false);
        // The instance lasts 50 ticks at amplifier 0, with its three boolean display flags all
        // false.
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 50, 0, false, false, false));
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if(!pLivingEntity.m_9236_().f_46443_) {
            // Polar angle i runs from 0 to π in steps of π/24. Each ring has radius 3·sin(i) and
            // height 3·cos(i); for example, i = π/2 gives the 3-block equator at height offset 0.
            // Each ring places a point every π/30, about 60 per ring, so each redraw spawns
            // roughly 1,500 particles centred one block above the entity's position.
            if(pLivingEntity.f_19797_ % 5 == 0) {
                // sphere of particles with radius 3 around the entity
                for(double i = 0; i <= Math.PI; i += Math.PI / 24) {
                    double radius =  3 * Math.sin(i);
                    double y = 3 * Math.cos(i);
                    for(double a = 0; a < Math.PI * 2; a += Math.PI / 30) {
                        double x = Math.cos(a) * radius;
                        double z = Math.sin(a) * radius;
                        Vec3 pos = pLivingEntity.m_20182_();
                        pos.m_82520_(x, y, z);
                        Utils.spawnParticles(pLivingEntity.m_9236_(), ParticleTypes.f_123744_, pos.f_82479_ + x, pos.f_82480_ + 1 + y, pos.f_82481_ + z, 1, 0.0, 0.0, 0.0, 0.075, false);
                        pos.m_82492_(x, y, z);
                    }
                }
            }

            // The search box is the entity's bounding box grown by 3 on each axis. The filter
            // drops the entity itself, entities whose m_6087_ is false, entities whose m_5833_ is
            // true, and any entity for which Utils.shouldHealEntity returns true.
            pLivingEntity.m_9236_().m_6443_(LivingEntity.class,
                    pLivingEntity.m_20191_().m_82377_(3, 3, 3),
                    livingEntity -> livingEntity != pLivingEntity && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(pLivingEntity, livingEntity)).forEach(targetEntity -> {
                targetEntity.m_20254_(2);
                if (!pLivingEntity.m_9236_().f_46443_) {
                    double dx = pLivingEntity.m_20185_() - targetEntity.m_20185_();
                    double dz = pLivingEntity.m_20189_()  - targetEntity.m_20189_();
                    // dx and dz are the caster's position minus the target's, so the negated
                    // values point away from the caster. For example, a target 2 blocks east has
                    // dx = -2 and gets +0.1 on x, plus 0.01 upward. The push repeats every tick
                    // while the target stays in range, so it builds up.
                    targetEntity.m_5997_( -dx * 0.05, 0.01, -dz * 0.05);
                    if (targetEntity instanceof Player && !pLivingEntity.m_9236_().m_5776_()) {
                        // A player's movement is simulated by their own client, so the velocity
                        // after the push is read with m_20184_ and sent to that ServerPlayer in a
                        // PacketPlayerMotion.
                        ModMessages.sendToPlayer(new PacketPlayerMotion(
                                targetEntity.m_20184_().f_82479_,
                                targetEntity.m_20184_().f_82480_,
                                targetEntity.m_20184_().f_82481_), (ServerPlayer) targetEntity);
                    }
                }
            });
            // Projectiles in the same box get the same outward x/z push, but a fixed -2 on y
            // drives them downward. There is no filter here, so projectiles fired by the entity
            // itself are affected too.
            pLivingEntity.m_9236_().m_45976_(Projectile.class,
                    pLivingEntity.m_20191_().m_82377_(3, 3, 3)).forEach(targetEntity -> {
                if (!pLivingEntity.m_9236_().f_46443_) {
                    double dx = pLivingEntity.m_20185_() - targetEntity.m_20185_();
                    double dz = pLivingEntity.m_20189_()  - targetEntity.m_20189_();
                    targetEntity.m_5997_( -dx * 0.05, -2, -dz * 0.05);
                }
            });
        }
        // Repeated every tick, on both sides, so anything that restores gravity or sets the impulse
        // flag during the effect is overridden.
        pLivingEntity.m_20242_(true);
        pLivingEntity.f_19812_ = false;
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
