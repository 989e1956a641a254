/*
 * TrapEntity is a trap owned by a living entity. On each m_8119_ call with a resolvable owner, it
 * searches a box around itself for other entities the owner should not heal. A target on the
 * ground gets three effects and 2 damage from the owner, a block is set at its position, particles
 * and a sound play, and the trap calls m_146870_; a target in the air is pushed down instead. When
 * f_19797_ is a multiple of 5 and f_46443_ is false, it draws a square outline, first through the
 * generic outline and later through the Player variant. Ownership is stored as a UUID, as in the
 * safe zone, and lifeTime (3600) is not saved.
 */
package net.fendator.legendarymod.entity.pillager_update;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.particle.ModParticles;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class TrapEntity extends Entity {
    public TrapEntity(EntityType<? extends Entity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * This places the trap at pos.m_252807_() and records the owner and its UUID through setOwner.
     */
    public TrapEntity(Level level, BlockPos pos, LivingEntity owner) {
        super(ModEntities.TRAP.get(), level);
        this.m_146884_(pos.m_252807_());
        this.setOwner(owner);
    }

    /**
     * maxLifeTime is used only to find the start of the trap's life, when the generic outline is
     * drawn.
     */
    private int maxLifeTime = 3600;
    private int lifeTime = 3600;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The order matches the safe zone: m_146870_ is first called once 3600 decrements have
        // brought lifeTime to 0, and the rest of that call still runs.
        if(lifeTime <= 0) {
            this.m_146870_();
        }
        lifeTime--;

        if(this.getOwner() != null) {
            // The box grows by 1 sideways and 2 vertically. It excludes the owner, entities with
            // m_6087_ false or m_5833_ true, and any entity that Utils.shouldHealEntity accepts
            // for this owner.
            this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(1, 2, 1), (livingEntity -> {
                return livingEntity != this.getOwner() && livingEntity.m_6087_() && !livingEntity.m_5833_()
                        && !Utils.shouldHealEntity(this.getOwner(), livingEntity);
            })).forEach((targetEntity) -> {
                // Only targets at most 1 block below the trap are acted on.
                if(targetEntity.m_20186_() >= this.m_20186_() - 1) {
                    if(targetEntity.m_20096_()) {
                        // The durations are 100, 10 and 15, and all three effects pass false for
                        // their three flags.
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, false, false));
                        targetEntity.m_7292_(new MobEffectInstance(ModEffects.STUN.get(), 10, 0, false, false, false));
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 15, 0, false, false, false));

                        // The damage source comes from the owner's m_269291_(). The enclosing
                        // check makes the owner non-null, and once resolved getOwner keeps
                        // returning the same reference.
                        targetEntity.m_6469_(this.getOwner().m_269291_().m_268989_(), 2);

                        this.m_9236_().m_7731_(targetEntity.m_20183_(), Blocks.f_50033_.m_49966_(), 10);
                        if(!this.m_9236_().f_46443_) {
                            // Each of the 48 particles uses the placed block's state and is offset
                            // from that block's m_252807_ point by an independent random value in
                            // [-0.52, 0.52) on each axis.
                            for (int i = 0; i < 48; i++) {
                                Utils.spawnParticles(this.m_9236_(), new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50033_.m_49966_()), targetEntity.m_20183_().m_252807_().f_82479_ + new Random().nextFloat(-0.52F, 0.52F), targetEntity.m_20183_().m_252807_().f_82480_ + new Random().nextFloat(-0.52F, 0.52F), targetEntity.m_20183_().m_252807_().f_82481_ + new Random().nextFloat(-0.52F, 0.52F), 1, 0, 0, 0, 0, false);
                            }
                        }
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11796_, SoundSource.MASTER, 1.5F, 0.8F);
                        // m_146870_ does not stop the forEach, so every other grounded target
                        // found in this same call is also caught, each with its own sound.
                        this.m_146870_();
                    } else {
                        // A target that is not on the ground gets a push of -3 on Y instead of the
                        // effects.
                        targetEntity.m_5997_(0, -3, 0);
                    }
                }
            });
            if(this.f_19797_ % 5 == 0) {
                if(!this.m_9236_().f_46443_) {
                    // For the first 11 calls the outline is drawn for everyone. After that, only
                    // the owner's variant is used, for a player owner.
                    if(lifeTime > maxLifeTime - 11) {
                        // The four calls draw the edges of a 3 by 3 square centred on the block's
                        // m_252807_ point, 0.375 above it: two lines along X at Z = +1.5 and -1.5,
                        // and two along Z at X = +1.5 and -1.5.
                        outline(9, 0.5F, 0.5F, "x", 3);
                        outline(9, 0.5F, -0.5F, "x", 3);
                        outline(9, 0.5F, 0.5F, "z", 3);
                        outline(9, -0.5F, 0.5F, "z", 3);
                    } else if (getOwner() instanceof Player) {
                        // This variant casts the owner to Player, so only a player owner sees it;
                        // an owner that is no player sees no outline.
                        outline(getOwner(), 9, 0.5F, 0.5F, "x", 3);
                        outline(getOwner(), 9, 0.5F, -0.5F, "x", 3);
                        outline(getOwner(), 9, 0.5F, 0.5F, "z", 3);
                        outline(getOwner(), 9, -0.5F, 0.5F, "z", 3);
                    }
                }
            }
        }
    }
    /**
     * This has the same geometry as the other outline, but it casts owner to Player for
     * Utils.spawnParticles, so it must be given a Player; its caller checks with instanceof first.
     */
    private void outline(LivingEntity owner, int count, float o1, float o2, String axis, float size) {
        if(axis.equals("x")) {
            // i runs from -0.5 in steps of 1/count to just below 0.5 and is scaled by size, so
            // with count 9 and size 3 the line spans -1.5 to about 1.5 along X. o2 * size fixes Z,
            // and o1 - 0.125 gives the height.
            for (float i = -0.5F; i < 0.5F; i+= (1F / count)) {
                Utils.spawnParticles((Player) owner, this.m_9236_(), ModParticles.TRAP_PARTICLE.get(), this.m_20183_().m_252807_().f_82479_ + (i * size), this.m_20183_().m_252807_().f_82480_ + (o1 - 0.125), this.m_20183_().m_252807_().f_82481_ + (o2 * size), 1, 0, 0, 0, 0, false);
            }
        } else if (axis.equals("y")) {
            // The y branch draws an unscaled vertical line from -0.5 to just below 0.5, with X and
            // Z set by o1 * size and o2 * size.
            for (float i = -0.5F; i < 0.5F; i+= (1F / count)) {
                Utils.spawnParticles((Player) owner, this.m_9236_(), ModParticles.TRAP_PARTICLE.get(), this.m_20183_().m_252807_().f_82479_ + (o1 * size), this.m_20183_().m_252807_().f_82480_ + i, this.m_20183_().m_252807_().f_82481_ + (o2 * size), 1, 0, 0, 0, 0, false);
            }
        }
        else if (axis.equals("z")) {
            // For Z, o1 * size fixes X and o2 - 0.125 gives the height.
            for (float i = -0.5F; i < 0.5F; i+= (1F / count)) {
                Utils.spawnParticles((Player) owner, this.m_9236_(), ModParticles.TRAP_PARTICLE.get(), this.m_20183_().m_252807_().f_82479_ + (o1 * size), this.m_20183_().m_252807_().f_82480_ + (o2 - 0.125), this.m_20183_().m_252807_().f_82481_ + (i * size), 1, 0, 0, 0, 0, false);
            }
        }
    }
    /**
     * An axis string other than x, y or z draws nothing, in this variant as in the Player one.
     */
    private void outline(int count, float o1, float o2, String axis, float size) {
        if(axis.equals("x")) {
            for (float i = -0.5F; i < 0.5F; i+= (1F / count)) {
                Utils.spawnParticles(this.m_9236_(), ModParticles.TRAP_PARTICLE.get(), this.m_20183_().m_252807_().f_82479_ + (i * size), this.m_20183_().m_252807_().f_82480_ + (o1 - 0.125), this.m_20183_().m_252807_().f_82481_ + (o2 * size), 1, 0, 0, 0, 0, false);
            }
        } else if (axis.equals("y")) {
            for (float i = -0.5F; i < 0.5F; i+= (1F / count)) {
                Utils.spawnParticles(this.m_9236_(), ModParticles.TRAP_PARTICLE.get(), this.m_20183_().m_252807_().f_82479_ + (o1 * size), this.m_20183_().m_252807_().f_82480_ + i, this.m_20183_().m_252807_().f_82481_ + (o2 * size), 1, 0, 0, 0, 0, false);
            }
        }
        else if (axis.equals("z")) {
            for (float i = -0.5F; i < 0.5F; i+= (1F / count)) {
                Utils.spawnParticles(this.m_9236_(), ModParticles.TRAP_PARTICLE.get(), this.m_20183_().m_252807_().f_82479_ + (o1 * size), this.m_20183_().m_252807_().f_82480_ + (o2 - 0.125), this.m_20183_().m_252807_().f_82481_ + (i * size), 1, 0, 0, 0, 0, false);
            }
        }
    }
    /**
     * This keeps owner and ownerUUID in step, and null clears both.
     */
    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }
    @Nullable
    public LivingEntity getOwner() {
        // The saved UUID is resolved lazily, and only on a ServerLevel; until that succeeds, the
        // trap neither catches targets nor draws.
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
        // Owner is written only when known and read back only when present, as in the safe zone.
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
