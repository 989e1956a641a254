/*
 * SafeZoneEntity is a zone entity that counts down 300 calls of m_8119_. While its owner can be
 * resolved, it gives the owner, and any entity accepted by Utils.shouldHealEntity, a
 * MobEffects.f_19605_ effect whenever f_19797_ is a multiple of 50, and draws a particle ring
 * whenever f_19797_ is a multiple of 5. The owner is kept both as a reference and as a UUID. Only
 * the UUID is written to and read from the CompoundTag, and getOwner turns it back into a
 * reference on a ServerLevel. lifeTime is not saved, so a reloaded zone starts again from 300.
 */
package net.fendator.legendarymod.entity.pillager_update;

import java.util.UUID;

import javax.annotation.Nullable;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SafeZoneEntity extends Entity {
    public SafeZoneEntity(EntityType<? extends Entity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * This places the entity at pos.m_252807_() and goes through setOwner, so the UUID is set for
     * saving.
     */
    public SafeZoneEntity(Level level, BlockPos pos, LivingEntity owner) {
        super(ModEntities.SAFE_ZONE.get(), level);
        this.m_146884_(pos.m_252807_());
        this.setOwner(owner);
    }

    private int lifeTime = 300;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The check runs before the decrement, so m_146870_ is first called on the 301st call,
        // when lifeTime has reached 0; the rest of that call still runs.
        if(lifeTime <= 0) {
            this.m_146870_();
        }
        lifeTime--;

        // With no resolvable owner, the zone does nothing but count down.
        if(this.getOwner() != null) {
            if (this.f_19797_ % 50 == 0) {
                this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(3, 3, 3), (livingEntity -> {
                    return livingEntity == this.getOwner() || Utils.shouldHealEntity(this.getOwner(), livingEntity);
                })).forEach((targetEntity) -> {
                    // The duration of 50 matches the 50-step interval, so targets that stay in the
                    // box get the effect renewed as it runs out; the amplifier is 1.
                    targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 50, 1));
                });
            }
            if (this.f_19797_ % 5 == 0) {
                if (!this.m_9236_().f_46443_) {
                    //Спавн частиц по кругу зоны
                    int count = 72;
                    float radius = 3;
                    for (int i = 0; i < count; i++) {
                        // 360 / count is integer division. With 72 it is exactly 5 degrees, giving
                        // points from 0 to 355 degrees; a count that does not divide 360 would
                        // leave a gap in the ring.
                        double theta = Math.toRadians(360 / count) * i;
                        double x = Math.cos(theta) * radius;
                        double z = Math.sin(theta) * radius;

                        // Points lie 3 blocks out from the components of m_20182_(), 1.625 above
                        // it.
                        Utils.spawnParticles(this.m_9236_(), ParticleTypes.f_123767_, this.m_20182_().f_82479_ + x, this.m_20182_().f_82480_ + 1.625, this.m_20182_().f_82481_ + z, 2, 0, 0, 0, 0.025, false);
                    }
                }
            }
        }
    }

    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }
    @Nullable
    public LivingEntity getOwner() {
        // Only a ServerLevel can look up the UUID; anywhere else, getOwner returns null unless
        // setOwner was called. A failed lookup leaves owner null, so the lookup is tried again on
        // the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        // Owner is written only when known, and m_7378_ reads it back only if the tag has it, so
        // an ownerless zone stays ownerless after loading.
        if(this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }
}
