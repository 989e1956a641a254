/*
 * Defines an item that adds one point of damage to itself per inventory tick and empties its stack
 * once fully worn.
 */
package net.fendator.legendarymod.item.pillager_update;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SuspiciousFlower extends Item {
    public SuspiciousFlower(Item.Properties properties) {
        super(properties);
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Wears down every tick in the inventory and disappears when fully damaged
        if (stack.m_41763_()) {
            // With a maximum damage of 100 and a fresh stack, the hundredth tick reaches 100 and
            // empties it; stacks that cannot take damage are left untouched.
            stack.m_41721_(stack.m_41773_() + 1);
            if (stack.m_41773_() >= stack.m_41776_()) {
                stack.m_41764_(0);
            }
        }

        super.m_6883_(stack, level, entity, slot, selected);
    }

    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
