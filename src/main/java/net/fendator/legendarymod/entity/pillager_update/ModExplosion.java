/*
 * ModExplosion is a short-lived entity that counts down a few calls of m_8119_, then runs explode
 * and calls m_146870_ on itself. explode spawns a particle, plays a sound, and pushes and damages
 * nearby living entities. The data-definition, read and write hooks are empty, so lifeTime lives
 * only in memory and nothing goes into the CompoundTag.
 */
package net.fendator.legendarymod.entity.pillager_update;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ModExplosion extends Entity {
    public ModExplosion(EntityType<? extends ModExplosion> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ModExplosion(Level pLevel) {
        super(ModEntities.EXPLOSION.get(), pLevel);
    }

    /**
     * Starting at 5, lifeTime reaches 0 on the fifth call to m_8119_, and that same call runs
     * explode and m_146870_.
     */
    private int lifeTime = 5;
    @Override
    public void m_8119_() {
        super.m_8119_();

        lifeTime -= 1;

        if(lifeTime <= 0) {
            explode();
            this.m_146870_();
        }
    }

    private void explode() {
        // Only the particle depends on the level's f_46443_ flag; the sound and the entity effects
        // below run whatever its value.
        if(!this.m_9236_().f_46443_) {
            Utils.spawnParticles(this.m_9236_(), ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0, 0, 0, 0.05, false);
        }

        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, (1.0F + (m_9236_().f_46441_.m_188501_() - m_9236_().f_46441_.m_188501_()) * 0.2F) * 0.7F);
        float radius = 2.5F;

        // The search box is this entity's bounding box grown by 2.5 on every axis. Only entities
        // with m_6087_ true and m_5833_ false are affected.
        this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(radius, radius, radius), livingEntity -> livingEntity.m_6087_() && !livingEntity.m_5833_()).forEach((targetEntity) -> {
           double dx = this.m_20185_() - targetEntity.m_20185_();
           double dz = this.m_20189_() - targetEntity.m_20189_();
           //определяем и применяем урон и отбрасывание с учётом расстояния
            float damageReduce = this.m_20270_(targetEntity) * 2.8F;
            // At distance 2 pushReduce is 1, giving -dx * 0.325 sideways and 0.55 up. At distance
            // 0.5 the floor of 1 gives 0.5, so the push becomes -dx * 0.65 sideways and 1.1 up.
            float pushReduce = Math.max(this.m_20270_(targetEntity), 1F) / 2F;
            float damage = 16F;
            // The push points away from the explosion on X and Z, and gets weaker as distance
            // grows; within a block it is as strong as at one block.
            targetEntity.m_5997_(-dx * (0.325 / pushReduce), (0.55 / pushReduce), -dz * (0.325 / pushReduce));
            targetEntity.m_6469_( m_269291_().m_269036_(this, targetEntity), damage - damageReduce);
        });
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {

    }
}
