/*
 * Makes a skeleton that serves a summoner, tracked by a UUID plus a cached reference. Its goals
 * follow and act on whoever getSummoner returns at the time. m_7307_ widens alliance through
 * isAlliedHelper, and m_6935_ builds on m_7307_. Only summonerUUID is saved and loaded, through
 * OwnerHelper. onUnSummon and onRemovedFromWorld are its two exit paths, and the second passes
 * RAISE_DEAD_TIMER to onRemovedHelper.
 */
package net.fendator.legendarymod.entity.custom;

import java.util.UUID;

import javax.annotation.Nullable;

import net.fendator.legendarymod.effect.ModEffects;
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
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class SummonedSkeleton extends Skeleton implements MagicSummon {
    private static final EntityDataAccessor<Boolean> DATA_IS_ANIMATING_RISE = SynchedEntityData.m_135353_(SummonedSkeleton.class, EntityDataSerializers.f_135035_);
    /**
     * Set together with summonerUUID, and only by setSummoner. Of the two fields, only the UUID
     * goes through m_7380_ and m_7378_.
     */
    protected LivingEntity cachedSummoner;
    protected UUID summonerUUID;

    public SummonedSkeleton(EntityType<? extends Skeleton> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 0;
    }

    public SummonedSkeleton(Level level, LivingEntity owner, boolean playRiseAnimation) {
        this(ModEntities.SUMMONED_SKELETON.get(), level);
        setSummoner(owner);
    }

    private int riseAnimTime = 80;

    /**
     * In a goal selector, lower numbers take precedence, so floating and melee come before
     * following at 7 and idling from 8 on. The four target goals rank from 1 to 4, and each gets
     * getSummoner as a method reference, so it sees the current summoner on every use. The last
     * target goal gets a predicate that is true only for the summoner.
     */
    @Override
    public void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2F, true));
        this.f_21345_.m_25352_(7, new GenericFollowOwnerGoal(this, this::getSummoner, 0.9f, 15.0f, 5.f, false, 25.0f));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, new GenericOwnerHurtByTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(2, new GenericOwnerHurtTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(3, new GenericCopyOwnerTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(4, (new GenericHurtByTargetGoal(this, entity -> entity == getSummoner() )).setAlertOthers());
    }

    @Override
    public boolean m_6935_(Player pPlayer) {
        // Allies, the summoner included through isAlliedHelper, never keep a player from
        // resting.
        return !m_7307_(pPlayer);
    }

    @Override
    protected boolean m_21527_() {
        return false;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // A new RandomSource is made on each call and drives both m_213945_ and the roll below.
        // super.m_6518_ is not called, and pSpawnData is returned unchanged.
        RandomSource random = RandomSource.m_216337_();
        this.m_213945_(random, pDifficulty);

        // m_188500_ returns a double in [0, 1), so about 3 spawns in 10 get the main-hand item.
        if (random.m_188500_() < 0.3) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        }

        this.m_32164_();
        return pSpawnData;
    }

    @Override
    public boolean m_7307_(Entity pEntity) {
        return super.m_7307_(pEntity) || isAlliedHelper(pEntity);
    }

    @Override
    public LivingEntity getSummoner() {
        // Resolves the summoner from the level, using both the cached reference and the UUID, on
        // every call.
        return OwnerHelper.getAndCacheOwner(m_9236_(), cachedSummoner, summonerUUID);
    }

    public void setSummoner(@Nullable LivingEntity owner) {
        // A null owner keeps any earlier summoner instead of clearing it, so the owner constructor
        // given null leaves both fields unset.
        if (owner != null) {
            this.summonerUUID = owner.m_20148_();
            this.cachedSummoner = owner;
        }
    }

    @Override
    public void m_6667_(DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
    }

    @Override
    public void onRemovedFromWorld() {
        // The helper runs before super.onRemovedFromWorld.
        this.onRemovedHelper(this, ModEffects.RAISE_DEAD_TIMER.get());
        super.onRemovedFromWorld();
    }

    @Override
    public void m_142687_(Entity.RemovalReason pReason) {
        super.m_142687_(pReason);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return super.m_6469_(pSource, pAmount);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    protected boolean m_8028_() {
        // Keeps it from despawning on Peaceful difficulty.
        return false;
    }

    @Override
    public void onUnSummon() {
        // Only while f_46443_ is false, this spawns 25 particles with spreads of 0.4, 0.8 and 0.4
        // and a speed argument of 0.03, then removes the entity. When the flag is true, the call
        // does nothing.
        if(!m_9236_().f_46443_){
            Utils.spawnParticles(this.m_9236_(), ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 25, 0.4,0.8,0.4, 0.03, false);
            this.m_146870_();
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // super reads its data first. Only summonerUUID is restored here; cachedSummoner is left
        // untouched.
        this.summonerUUID = OwnerHelper.deserializeOwner(compoundTag);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Writes after super, in the same order that m_7378_ reads.
        OwnerHelper.serializeOwner(compoundTag, this.summonerUUID);
    }
}
