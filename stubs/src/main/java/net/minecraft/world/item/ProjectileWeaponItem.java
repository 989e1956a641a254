// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ProjectileWeaponItem: plain, only what legendarymod uses.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> f_43005_ = s -> s.m_150930_(Items.f_42412_) || s.m_150930_(Items.f_42738_) || s.m_150930_(Items.f_42737_);
    public static final Predicate<ItemStack> f_43006_ = f_43005_.or(s -> s.m_150930_(Items.f_42688_));

    public ProjectileWeaponItem(Item.Properties p) { super(p); }
    public Predicate<ItemStack> m_6442_() { return m_6437_(); }
    public abstract Predicate<ItemStack> m_6437_();
    public abstract int m_6615_();
}
