/*
 * Makes a wolf answer to a summoner instead of a tame owner: it keeps the summoner's UUID and a
 * cached entity, and every targeting and following goal asks getSummoner for that entity.
 * getSummoner passes the level, the cached entity and the UUID to OwnerHelper. The UUID goes into
 * NBT beside the wolf's own data, and onUnSummon removes the wolf on the server behind a burst of
 * particles.
 */
package net.fendator.legendarymod.entity.custom;

import java.util.UUID;

import javax.annotation.Nullable;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.utils.MagicSummon;
import net.fendator.legendarymod.utils.OwnerHelper;
import net.fendator.legendarymod.utils.Utils;
import net.fendator.legendarymod.utils.goals.GenericCopyOwnerTargetGoal;
import net.fendator.legendarymod.utils.goals.GenericFollowOwnerGoal;
import net.fendator.legendarymod.utils.goals.GenericHurtByTargetGoal;
import net.fendator.legendarymod.utils.goals.GenericOwnerHurtByTargetGoal;
import net.fendator.legendarymod.utils.goals.GenericOwnerHurtTargetGoal;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Wolf of the Enchanted Tome's spell 9: follows and defends its summoner the way SummonedSkeleton
 * does, and finds the summoner again by UUID after a reload. It has no time limit of its own.
 */
public class SummonedWolf extends Wolf implements MagicSummon {
    protected LivingEntity cachedSummoner;
    protected UUID summonerUUID;

    public SummonedWolf(EntityType<? extends Wolf> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 0;
    }

    public SummonedWolf(Level level, Player owner) {
        this(ModEntities.SUMMONED_WOLF.get(), level);
        // setSummoner ignores a null player, leaving both summoner fields unset.
        setSummoner(owner);
    }

    /**
     * Replaces the tame wolf's goals: the summoner is not a tame owner.
     */
    @Override
    public void m_8099_() {
        // Lower numbers take precedence: floating keeps it from drowning, melee comes before
        // following, and following the summoner comes before wandering and looking at players.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(7, new GenericFollowOwnerGoal(this, this::getSummoner, 1.0D, 10.0F, 2.0F, false, 12.0F));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Targets in priority order: whatever hurt the summoner, whatever the summoner hurt, the
        // summoner's own target, then whatever hurt the wolf.
        this.f_21346_.m_25352_(1, new GenericOwnerHurtByTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(2, new GenericOwnerHurtTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(3, new GenericCopyOwnerTargetGoal(this, this::getSummoner));
        // The predicate is true only for the summoner; setAlertOthers lets nearby mobs of the same
        // kind join in.
        this.f_21346_.m_25352_(4, (new GenericHurtByTargetGoal(this, entity -> entity == getSummoner())).setAlertOthers());
    }

    @Override
    public boolean m_7307_(Entity pEntity) {
        // An entity counts as allied when the vanilla wolf check or MagicSummon's isAlliedHelper
        // accepts it.
        return super.m_7307_(pEntity) || isAlliedHelper(pEntity);
    }

    @Override
    public LivingEntity getSummoner() {
        // Every goal above reaches the summoner through this method, so it runs often during AI
        // ticks.
        return OwnerHelper.getAndCacheOwner(m_9236_(), cachedSummoner, summonerUUID);
    }

    public void setSummoner(@Nullable LivingEntity owner) {
        if (owner != null) {
            this.summonerUUID = owner.m_20148_();
            this.cachedSummoner = owner;
        }
    }

    @Override
    public void onUnSummon() {
        // Only the server spawns the 25 particles and discards the wolf; the removal reaches
        // clients through normal entity tracking.
        if (!m_9236_().f_46443_) {
            Utils.spawnParticles(this.m_9236_(), ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 25, 0.4, 0.8, 0.4, 0.03, false);
            this.m_146870_();
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Read after the wolf's own data; whatever OwnerHelper returns replaces any UUID set
        // before loading.
        this.summonerUUID = OwnerHelper.deserializeOwner(compoundTag);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Only the UUID is saved, not the cached entity, which must be found again from it after
        // loading.
        OwnerHelper.serializeOwner(compoundTag, this.summonerUUID);
    }
}
