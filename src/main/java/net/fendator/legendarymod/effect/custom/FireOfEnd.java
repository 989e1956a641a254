/*
 * Implements a burning effect that hurts the entity and surrounds it with large dust particles in
 * the color #d91bd9, the same string ModEffects parses for this effect. m_6584_ limits both to
 * durations that are multiples of 21.
 */
package net.fendator.legendarymod.effect.custom;

import java.util.Random;

import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class FireOfEnd extends MobEffect {

    public FireOfEnd(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity entity, int pAmplifier) {
        // Deals 1 damage of the in-fire damage type on each applied tick, regardless of amplifier.
        entity.m_6469_(entity.m_269291_().m_269387_(), 1.0f);
        // Spawns 36 dust particles of scale 2.1. Each is scattered up to 0.8 blocks on x and z and
        // up to 0.85 blocks up or down around a point 0.55 below the m_146892_ height. The side
        // check sits inside the loop, so on the client the loop runs but spawns nothing.
        for (int i = 0; i < 36; i++) {
            if (!entity.m_9236_().f_46443_) {
                Vector3f dustColor = Vec3.m_82501_(TextColor.m_131268_("#d91bd9").m_131265_()).m_252839_();

                    Utils.spawnParticles(entity.m_9236_(), new DustParticleOptions(dustColor, 2.1F), entity.m_20182_().f_82479_ + new Random().nextDouble(-0.8, 0.8),
                            entity.m_146892_().f_82480_ - 0.55D + new Random().nextDouble(-0.85, 0.85), entity.m_20182_().f_82481_ +
                                    new Random().nextDouble(-0.8, 0.8), 1, 0, 0, 0, 0, false);
            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return ((pDuration % 21) == 0);
    }
}
