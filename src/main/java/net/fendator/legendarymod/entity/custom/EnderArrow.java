package net.fendator.legendarymod.entity.custom;

import net.fendator.legendarymod.entity.ModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Arrow of the Ender Aspect bow: wherever it lands, it brings its shooter there, as an ender
 * pearl does, and is gone.
 */
public class EnderArrow extends AbstractArrow {
    /**
     * Used by the entity type's factory when the arrow is loaded or created without a shooter.
     */
    public EnderArrow(EntityType<EnderArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The shooter becomes the owner that a hit moves.
     */
    public EnderArrow(Level pLevel, LivingEntity pShooter) {
        super(ModEntities.ENDER_ARROW.get(), pShooter, pLevel);
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // Only the server moves the owner and removes the arrow. The client follows through sync.
        if (!this.m_9236_().f_46443_) {
            // The arrow's own position after the hit is where it landed; the fall so far is
            // forgiven.
            if (this.m_19749_() instanceof LivingEntity owner && owner.m_6084_() && owner.m_9236_() == this.m_9236_()) {
                owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                owner.f_19789_ = 0F;
            }
            // It is removed on every server-side hit, even when no owner moved, so it never stays
            // stuck in the ground.
            this.m_146870_();
        }
    }

    /**
     * The bow never lets it be picked up; a plain arrow stands in.
     */
    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_42412_);
    }
}
