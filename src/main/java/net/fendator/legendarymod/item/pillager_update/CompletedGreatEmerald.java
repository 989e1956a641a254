/*
 * Defines a plain item type whose only behaviour beyond the base Item is that m_5812_ returns true
 * for every stack.
 */
package net.fendator.legendarymod.item.pillager_update;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CompletedGreatEmerald extends Item {
    public CompletedGreatEmerald(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }
}
