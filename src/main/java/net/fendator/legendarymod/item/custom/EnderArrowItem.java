package net.fendator.legendarymod.item.custom;

import net.fendator.legendarymod.entity.custom.EnderArrow;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ammunition the Ender Aspect bow fires while active2 is on; it makes an EnderArrow.
 */
public class EnderArrowItem extends ArrowItem {
    public EnderArrowItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * The stack is ignored. Every arrow fired from this item is an EnderArrow owned by the
     * shooter.
     */
    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        return new EnderArrow(pLevel, pShooter);
    }
}
