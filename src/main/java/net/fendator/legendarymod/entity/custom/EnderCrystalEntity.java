package net.fendator.legendarymod.entity.custom;

import java.util.UUID;

import javax.annotation.Nullable;

import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Crystal of the Ender Scythe. After its warm-up it rises 1.6 blocks out of the ground over 10
 * ticks, hurts once the living entities it then touches (not its owner or the owner's allies),
 * and vanishes 12 ticks later. Drawn as the crystal item. Ten ticks is as long as a mob hurt by
 * the scythe's own hit takes only greater damage, so a crystal raised by that hit still counts.
 */
public class EnderCrystalEntity extends Entity implements ItemSupplier {
    /**
     * Dealt once to each touched entity, when the rise completes.
     */
    private static final float DAMAGE = 6.0F;
    /**
     * Each tick of the rise adds 1.6 / 10 = 0.16 blocks of height.
     */
    private static final int RISE_TICKS = 10;
    /**
     * Neither counter is saved. A reloaded crystal has no warm-up and rises again from where it
     * stands.
     */
    private int warmupDelay;
    private int riseTicks;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public EnderCrystalEntity(EntityType<EnderCrystalEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * A warm-up at or below 0 (the scythe passes -8) starts at once. The last flag is always
     * false and unused.
     */
    public EnderCrystalEntity(Level pLevel, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner, boolean flag) {
        this(ModEntities.ENDER_CRYSTAL.get(), pLevel);
        this.m_6034_(x, y, z);
        this.m_146922_(yRot);
        this.warmupDelay = warmupDelay;
        this.setOwner(owner);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Copies on the client only show the synced position. Counting, moving and damage run on
        // the server.
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (this.warmupDelay > 0) {
            this.warmupDelay--;
            return;
        }
        // Ticks 1 to 10 move the crystal, tick 10 hurts, and tick 22 removes it.
        this.riseTicks++;
        if (this.riseTicks <= RISE_TICKS) {
            this.m_6034_(this.m_20185_(), this.m_20186_() + 1.6 / RISE_TICKS, this.m_20189_());
        }
        // It hurts only on this one tick. Entities that touch it earlier or later are not hurt.
        if (this.riseTicks == RISE_TICKS) {
            LivingEntity owner = this.getOwner();
            // If no owner is found, every living entity in the box is hit. Otherwise the ones
            // shouldHealEntity accepts are spared.
            this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_(), e -> e != owner && e.m_6084_()
                    && (owner == null || !Utils.shouldHealEntity(owner, e)))
                    .forEach(e -> e.m_6469_(this.m_269291_().m_269104_(this, owner), DAMAGE));
        }
        // It is removed 12 ticks after the hit, 22 ticks after the warm-up ends.
        if (this.riseTicks >= RISE_TICKS + 12) {
            this.m_146870_();
        }
    }

    /**
     * The UUID is kept with the owner so that ownership survives a save.
     */
    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }

    /**
     * After a reload only the UUID is known; the owner is looked up again on the server.
     */
    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel server
                && server.m_8791_(this.ownerUUID) instanceof LivingEntity living) {
            this.owner = living;
        }
        return this.owner;
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.CRYSTAL_ITEM.get());
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        // A crystal saved without an owner stays ownerless and hits everything it touches.
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }
}
