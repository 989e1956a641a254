/*
 * Implements an effect that shifts four attribute base values while it lasts and draws a
 * block-particle column around the entity. m_6385_ applies the shifts and m_6386_ applies their
 * exact opposites. The two must stay matched, or the base values drift each time the effect comes
 * and goes. m_6584_ returns true, so m_6742_ runs every tick, and m_6742_ limits its particle work
 * to every ninth tick on the server.
 */
package net.fendator.legendarymod.effect.custom;

import java.util.Random;

import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class BloodlustEffect extends MobEffect {

    public BloodlustEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6385_(LivingEntity livingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(livingEntity, pAttributeMap, pAmplifier);

        // Each line reads an attribute's value with m_22115_ and writes it back shifted through
        // m_22100_: f_22276_ by -6, f_22281_ by +2, f_22283_ by +0.05 and f_22279_ by +0.0175. For
        // example, a value of 20 on f_22276_ becomes 14 here and returns to 20 in m_6386_.
        pAttributeMap.m_22146_(Attributes.f_22276_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22276_)
                .m_22115_() - 6);
        pAttributeMap.m_22146_(Attributes.f_22281_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22281_)
                .m_22115_() + 2);
        pAttributeMap.m_22146_(Attributes.f_22283_).m_22100_(pAttributeMap.m_22146_
                (Attributes.f_22283_).m_22115_() + 0.05D);
        pAttributeMap.m_22146_(Attributes.f_22279_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22279_)
                .m_22115_() + 0.0175);

        // Passes the entity's own m_21223_ value back into m_21153_ once the attribute changes are
        // in place. If it moved above them, it would run against the old values.
        livingEntity.m_21153_(livingEntity.m_21223_());
    }

    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(livingEntity, pAttributeMap, pAmplifier);

        // Undoes m_6385_ step for step. Changing an amount there without changing it here leaves
        // the base value permanently offset.
        pAttributeMap.m_22146_(Attributes.f_22276_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22276_)
                .m_22115_() + 6);
        pAttributeMap.m_22146_(Attributes.f_22281_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22281_)
                .m_22115_() - 2);
        pAttributeMap.m_22146_(Attributes.f_22283_).m_22100_(pAttributeMap.m_22146_
                (Attributes.f_22283_).m_22115_() - 0.05D);
        pAttributeMap.m_22146_(Attributes.f_22279_).m_22100_(pAttributeMap.m_22146_(Attributes.f_22279_)
                .m_22115_() - 0.0175);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.m_9236_();

        // f_46443_ must be false, so only the server spawns these particles. The tick counter
        // modulo 9 limits this to one burst every 9 ticks, for example at ticks 0, 9 and 18.
        if (!level.f_46443_ && pLivingEntity.f_19797_ % 9 == 0) {
            int count = 16;
            final float radius = 0.2F;
            // The first ring has 16 points 0.2 blocks from the entity. Each point is nudged up to
            // 0.225 blocks on x and z and lifted 0.05 to 2.15 blocks above m_146904_, so the
            // points spread into a loose column rather than a flat circle.
            for (int i = 0; i < count; i++) {
                double theta = Math.toRadians(360/count)*i;
                double x = Math.cos(theta)*radius;
                double z = Math.sin(theta)*radius;
                Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50699_.m_49966_()),
                        pLivingEntity.m_20182_().f_82479_ + x + (new Random().nextFloat(-0.225F, 0.225F)),
                        pLivingEntity.m_146904_() + 0.05 + (new Random().nextFloat(0, 2.1F)),
                        pLivingEntity.m_20182_().f_82481_ + z + (new Random().nextFloat(-0.225F, 0.225F)), 1, 0, 0, 0, 0, false);
            }
            // The second ring doubles both the point count, to 32, and the radius, to 0.4, with
            // the same random jitter. That gives 48 particles per burst.
            for (int i = 0; i < count * 2; i++) {
                double theta = Math.toRadians(360/(count * 2))*i;
                double x = Math.cos(theta)*(radius * 2F);
                double z = Math.sin(theta)*(radius * 2F);
                Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50699_.m_49966_()),
                        pLivingEntity.m_20182_().f_82479_ + x + (new Random().nextFloat(-0.225F, 0.225F)),
                        pLivingEntity.m_146904_() + 0.05 + (new Random().nextFloat(0, 2.1F)),
                        pLivingEntity.m_20182_().f_82481_ + z + (new Random().nextFloat(-0.225F, 0.225F)), 1, 0, 0, 0, 0, false);
            }
        }

        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
