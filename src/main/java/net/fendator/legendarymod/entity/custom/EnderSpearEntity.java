package net.fendator.legendarymod.entity.custom;

import javax.annotation.Nullable;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown spear that behaves like a trident: it can return to its owner when the stack has loyalty,
 * and it pulls lightning when the stack has channeling. Loyalty and foil are kept in synced entity
 * data so the client can draw the return flight and the glint.
 */
public class EnderSpearEntity extends ThrownTrident {
    public EnderSpearEntity(EntityType<EnderSpearEntity> entityType, Level level) {
        super(entityType, level);
        this.tridentItem = new ItemStack(ModItems.ENDER_SPEAR.get());
    }

    public EnderSpearEntity(Level pLevel) {
        super(ModEntities.ENDER_SPEAR_ENTITY.get(), pLevel);

    }

    /**
     * Built with the ender spear's own type, then placed at the shooter's eyes and owned by it as a
     * thrown trident is. Of the writes to tridentItem the last one wins, so the stored stack is a
     * copy of the thrown stack and its enchantments reach damage, loyalty and channeling.
     */
    public EnderSpearEntity(Level pLevel, LivingEntity pShooter, ItemStack pStack) {
        this(ModEntities.ENDER_SPEAR_ENTITY.get(), pLevel);
        this.m_5602_(pShooter);
        this.m_6034_(pShooter.m_20185_(), pShooter.m_20188_() - 0.1D, pShooter.m_20189_());
        if (pShooter instanceof Player) this.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        tridentItem = new ItemStack(ModItems.ENDER_SPEAR.get());
        this.tridentItem = pStack.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(pStack));
        this.f_19804_.m_135381_(ID_FOIL, pStack.m_41790_());
    }

    /**
     * The two accessors are defined on this class, so they are registered here as well as in the
     * parent. Loyalty starts at 0 and foil at false until the throwing constructor or a load sets
     * them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
        this.f_19804_.m_135372_(ID_FOIL, false);
    }

    /**
     * Order matters in this method: the return logic moves the spear before super.m_8119_() runs
     * the normal arrow physics for this tick.
     */
    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_) {
            Utils.spawnParticles(this.m_9236_(), ParticleTypes.f_123760_, this.m_20182_().f_82479_, this.m_20182_().f_82480_ + 0.55, this.m_20182_().f_82481_, 1, 0, 0, 0, 0, false);
        }

        // After more than 4 ground ticks the spear is treated as having hit something, so a loyal
        // spear starts flying home instead of staying stuck.
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }
        Entity owner = this.m_19749_();
        int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);

        // The spear only returns with loyalty above 0, after a hit or when its own check passes,
        // and only while the owner is still loaded. Each tick it is nudged upward by dy * 0.015 *
        // loyalty. Its velocity keeps 95% of its old value and gains a pull of 0.05 * loyalty
        // toward the owner's eyes, so loyalty 3 gives 0.15 per tick. An owner that is no longer
        // alive cannot take the spear back, so then it is discarded.
        if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null) {
            if (!owner.m_6084_()) {
                this.m_146870_();
            }
            this.m_36790_(true);
            Vec3 toOwner = owner.m_146892_().m_82546_(this.m_20182_());
            this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015D * loyalty, this.m_20189_());

            // On the client, the old Y is moved along with the new Y, so the vertical nudge does
            // not show up as a jump between frames.
            if (this.m_9236_().f_46443_) {
                this.f_19791_ = this.m_20186_();
            }

            this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(toOwner.m_82541_().m_82490_(0.05D * loyalty)));

            // The return sound plays only on the first homing tick, because the counter is never
            // reset here.
            if (this.clientSideReturnTridentTickCount == 0) {
                this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
            }

            ++this.clientSideReturnTridentTickCount;
        }

        // Remove after lying in the ground for more than 25 ticks
        if (this.f_36704_ > 25) {
            this.m_6074_();
        }

        super.m_8119_();
    }

    /**
     * The pickup stack is empty, so collecting the spear gives no item.
     */
    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_41852_);
    }

    @Override
    public boolean m_37593_() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    /**
     * Once damage has been dealt, entity collision is switched off, so a spear on its way back
     * passes through mobs instead of hitting them again.
     */
    @Nullable
    @Override
    protected EntityHitResult m_6351_(Vec3 pStartVec, Vec3 pEndVec) {
        return this.dealtDamage ? null : super.m_6351_(pStartVec, pEndVec);
    }

    /**
     * Base damage is 6, plus the enchantment bonus against the target's mob type. The returning
     * source is the owner when there is one, and the spear itself otherwise.
     */
    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity target = pResult.m_82443_();
        float damage = 6.0F; // Default spear damage
        if (target instanceof LivingEntity livingTarget) {
            damage += EnchantmentHelper.m_44833_(this.tridentItem, livingTarget.m_6336_());
        }

        Entity owner = this.m_19749_();
        DamageSource damagesource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        this.dealtDamage = true;
        SoundEvent soundevent = SoundEvents.f_12514_;

        if (target.m_6469_(damagesource, damage)) {
            // If the target is an enderman, the method returns right away. That skips the
            // enchantment hooks, the bounce, the lightning and the sound.
            if (target.m_6095_() == EntityType.f_20566_) {
                return;
            }

            if (target instanceof LivingEntity livingTarget) {
                if (owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingTarget, owner);
                    EnchantmentHelper.m_44896_((LivingEntity)owner, livingTarget);
                }

                this.m_7761_(livingTarget);
            }
        }

        // The bounce-back reverses and damps the velocity: x and z are scaled by -0.01 and y by
        // -0.1.
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
        float volume = 1.0F;
        // Lightning needs all four of these: the server side, a thunderstorm, channeling on the
        // stack, and an open sky above the target. It raises the hit sound volume from 1 to 5.
        if (this.m_9236_() instanceof ServerLevel && this.m_9236_().m_46470_() && this.m_150194_()) {
            BlockPos blockpos = target.m_20183_();
            if (this.m_9236_().m_45527_(blockpos)) {
                LightningBolt lightningbolt = EntityType.f_20465_.m_20615_(this.m_9236_());
                if (lightningbolt != null) {
                    lightningbolt.m_20219_(Vec3.m_82539_(blockpos));
                    lightningbolt.m_20879_(owner instanceof ServerPlayer ? (ServerPlayer)owner : null);
                    this.m_9236_().m_7967_(lightningbolt);
                    soundevent = SoundEvents.f_12521_;
                    volume = 5.0F;
                }
            }
        }

        this.m_5496_(soundevent, volume, 1.0F);
    }

    public boolean m_150194_() {
        return EnchantmentHelper.m_44936_(this.tridentItem);
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    /**
     * An owned spear can only be picked up by a player who passes the parent's ownership check. An
     * ownerless spear can be picked up by anyone.
     */
    @Override
    public void m_6123_(Player pEntity) {
        if (this.m_150171_(pEntity) || this.m_19749_() == null) {
            super.m_6123_(pEntity);
        }
    }

    /**
     * Loyalty is worked out again from the saved stack rather than stored, so it always matches
     * the enchantments on the stack. Foil is not restored here.
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);

        if (pCompound.m_128425_("Trident", 10)) {
            this.tridentItem = ItemStack.m_41712_(pCompound.m_128469_("Trident"));
        }

        this.dealtDamage = pCompound.m_128471_("DealtDamage");
        this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(this.tridentItem));
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128365_("Trident", this.tridentItem.m_41739_(new CompoundTag()));
        pCompound.m_128379_("DealtDamage", this.dealtDamage);
    }

    /**
     * The normal despawn is skipped only for loyal spears whose pickup mode is ALLOWED. Those are
     * kept so they can still fly back.
     */
    @Override
    public void m_6901_() {
        int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);

        if (this.f_36705_ != AbstractArrow.Pickup.ALLOWED || loyalty <= 0) {
            super.m_6901_();
        }
    }

    /**
     * Water drag is 0.99, so the spear keeps 99% of its speed per tick underwater.
     */
    @Override
    protected float m_6882_() {
        return 0.99F;
    }

    /**
     * Always returning true makes the spear render at any distance.
     */
    @Override
    public boolean m_6000_(double pX, double pY, double pZ) {
        return true;
    }


    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(EnderSpearEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(EnderSpearEntity.class, EntityDataSerializers.f_135035_);
    private ItemStack tridentItem;
    private boolean dealtDamage;
    public int clientSideReturnTridentTickCount;
}
