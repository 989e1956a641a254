/*
 * Makes each nearby living entity the target of a spear that appears five blocks above it. m_6742_
 * searches the holder's level around the holder and filters the entities it finds. For every
 * target that passes, it draws three dust rings above the target, applies a 40-tick f_19597_
 * instance and spawns an EnderSpearEntity at the rings' height. m_6584_ answers true only when
 * pDuration is a multiple of 40, the same number used for that instance's length. No state is kept
 * between calls, and each value is read again from the holder and its level.
 */
package net.fendator.legendarymod.effect;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.entity.custom.EnderSpearEntity;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class EnderFault extends MobEffect {

    /**
     * Protected, so only code in this package or a subclass can create the effect; category and
     * colour go straight to MobEffect.
     */
    protected EnderFault(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

        // This is compared with a squared horizontal distance, so the reach is sqrt(150), about
        // 12.2 blocks. The box below, grown by 7.5, 3 and 7.5, still bounds the search first.
        int radiusSqr = 150;

        // A candidate must not be the holder, must be inside the squared reach, must pass m_6087_,
        // must fail m_5833_ and must be rejected by Utils.shouldHealEntity for the holder. With no
        // match, forEach does nothing.
        pLivingEntity.m_9236_().m_6443_(LivingEntity.class, pLivingEntity.m_20191_().m_82377_(7.5, 3, 7.5),
                        livingEntity -> livingEntity != pLivingEntity && Utils.horizontalDistanceSqr(livingEntity, pLivingEntity) < radiusSqr
                                && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(pLivingEntity, livingEntity))
                .forEach(targetEntity -> {

                    // Only the particles depend on m_5776_; the f_19597_ instance and the spear
                    // below are applied whatever it returns.
                    if (!pLivingEntity.m_9236_().m_5776_()){

                        // three concentric rings of dust five blocks above the target
                        float circleAnimExit = 2f;
                        float deltaCircle = 0.1f;
                        int particleCount = 16;
                        float radius = 0.5f;

                        // One full ring is emitted per pass, and with a 0.1 step below the limit
                        // of 2 that is about nineteen passes.
                        for(float r = deltaCircle; r < circleAnimExit; r+=deltaCircle){
                            for(int i = 0; i < particleCount; ++i){
                                // Points are 360/16 = 22.5 degrees apart at radius 0.5; for
                                // example, i = 4 gives 90 degrees, so x is about 0 and z is 0.5.
                                double xCord = Math.cos(Math.toRadians(360.0 / particleCount) * i) * radius;
                                double zCord = Math.sin(Math.toRadians(360.0 / particleCount) * i) * radius;
                                final Vector3f dustColor = Vec3.m_82501_(15270377).m_252839_();

                                // Y is the target's height plus 5, the same height the spear is
                                // placed at below.
                                Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(dustColor, 0.85f), targetEntity.m_20182_().f_82479_ + xCord, targetEntity.m_20182_().f_82480_ + 5d, targetEntity.m_20182_().f_82481_ + zCord,
                                        1, 0, 0, 0, 0.001, false);
                            }
                        }

                        deltaCircle = 0.1f;
                        particleCount = 12;
                        radius = 0.3f;

                        for(float r = deltaCircle; r < circleAnimExit; r+=deltaCircle){
                            for(int i = 0; i < particleCount; ++i){
                                // 360 / particleCount is integer division here, but 360 / 12 is
                                // exactly 30, so the angles match the double form of the first
                                // ring.
                                double xCord = Math.cos(Math.toRadians(360 / particleCount) * i) * radius;
                                double zCord = Math.sin(Math.toRadians(360 / particleCount) * i) * radius;
                                final Vector3f dustColor = Vec3.m_82501_(15270377).m_252839_();

                                Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(dustColor, 0.85f), targetEntity.m_20182_().f_82479_ + xCord, targetEntity.m_20182_().f_82480_ + 5d, targetEntity.m_20182_().f_82481_ + zCord,
                                        1, 0, 0, 0, 0.001, false);
                            }
                        }

                        deltaCircle = 0.1f;
                        particleCount = 8;
                        radius = 0.1f;

                        for(float r = deltaCircle; r < circleAnimExit; r+=deltaCircle){
                            for(int i = 0; i < particleCount; ++i){
                                // 360 / 8 is exactly 45, giving eight points at radius 0.1, the
                                // smallest of the three rings.
                                double xCord = Math.cos(Math.toRadians(360 / particleCount) * i) * radius;
                                double zCord = Math.sin(Math.toRadians(360 / particleCount) * i) * radius;
                                final Vector3f dustColor = Vec3.m_82501_(15270377).m_252839_();

                                Utils.spawnParticles(pLivingEntity.m_9236_(), new DustParticleOptions(dustColor, 0.85f), targetEntity.m_20182_().f_82479_ + xCord, targetEntity.m_20182_().f_82480_ + 5d, targetEntity.m_20182_().f_82481_ + zCord,
                                        1, 0, 0, 0, 0.001, false);
                            }
                        }



                    }

                    // The duration of 40 equals the modulus in m_6584_; the amplifier is 1 and all
                    // three boolean flags are false.
                    targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));

                    // Each target gets its own spear on each call, built in the holder's level.
                    EnderSpearEntity spear = new EnderSpearEntity(
                            ModEntities.ENDER_SPEAR_ENTITY.get(),
                            pLivingEntity.m_9236_()
                    );

                    // The holder is handed to m_5602_ before the spear is added to the level.
                    spear.m_5602_(pLivingEntity);

                    spear.m_146922_(180f);

                    // Directly above the target at +5, so the spear is centred on the dust rings.
                    spear.m_146884_(new Vec3(targetEntity.m_20182_().f_82479_, targetEntity.m_20182_().f_82480_+5, targetEntity.m_20182_().f_82481_));

                    // Copies the target's m_146909_ value onto the spear, while m_146922_ above
                    // takes a fixed 180.
                    spear.m_146926_(targetEntity.m_146909_());

                    // Until m_7967_ runs, the configured spear is not part of the level.
                    pLivingEntity.m_9236_().m_7967_(spear);
                });


    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Only multiples of 40 pass: 120, 80 and 40 do, 41 does not, and 0 also passes because 0 %
        // 40 is 0.
        return pDuration % 40 == 0;
    }
}
