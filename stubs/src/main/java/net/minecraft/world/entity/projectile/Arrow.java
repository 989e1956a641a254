// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.Arrow: the vanilla arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
    public Arrow(Level level, double x, double y, double z) { super(EntityType.ARROW, x, y, z, level); }
    public Arrow(Level level, LivingEntity shooter) { super(EntityType.ARROW, shooter, level); }

    /**
     * This is always a plain arrow, while vanilla returns a tipped arrow when the arrow carries
     * effects.
     */
    protected ItemStack m_7941_() { return new ItemStack(Items.f_42412_); }
}
