// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.Arrow: the vanilla arrow; its added effects go to the entity it hits.
package net.minecraft.world.entity.projectile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final List<MobEffectInstance> effects = new CopyOnWriteArrayList<>();

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
    public Arrow(Level level, double x, double y, double z) { super(EntityType.ARROW, x, y, z, level); }
    public Arrow(Level level, LivingEntity shooter) { super(EntityType.ARROW, shooter, level); }

    protected void m_7761_(LivingEntity target) {
        super.m_7761_(target);
        for (MobEffectInstance e : effects) target.m_7292_(new MobEffectInstance(e));
    }

    protected ItemStack m_7941_() { return new ItemStack(Items.f_42412_); }
}
