package net.fendator.legendarymod.item.pillager_update.arrow;

import net.minecraft.world.item.ArrowItem;

/**
 * Crossbow ammo with a plain arrow: the crossbow gives it its longer charge.
 */
public class HeavyArrowItem extends ArrowItem {
    /**
     * No arrow behaviour of its own. The class only marks the ammo.
     */
    public HeavyArrowItem(Properties pProperties) {
        super(pProperties);
    }
}
