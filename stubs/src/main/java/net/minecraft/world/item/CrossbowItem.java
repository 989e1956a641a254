// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.CrossbowItem: plain; the static helpers are left out on purpose (PillagerCrossbow re-declares them).
package net.minecraft.world.item;

import java.util.function.Predicate;

public class CrossbowItem extends ProjectileWeaponItem implements Vanishable {
    public CrossbowItem(Item.Properties p) { super(p); }
    /**
     * Held ammo here excludes fireworks, unlike vanilla crossbows.
     */
    public Predicate<ItemStack> m_6437_() { return f_43005_; }
    public int m_6615_() { return 8; }
}
