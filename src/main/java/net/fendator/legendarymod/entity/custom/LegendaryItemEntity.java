package net.fendator.legendarymod.entity.custom;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Dropped stack of a pillager legendary; only the items' createEntity overrides name it.
 */
public class LegendaryItemEntity extends ItemEntity {
    /**
     * Adds nothing to ItemEntity. The subclass alone marks the drop.
     */
    public LegendaryItemEntity(Level pLevel, double x, double y, double z, ItemStack pStack) {
        super(pLevel, x, y, z, pStack);
    }
}
