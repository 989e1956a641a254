// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.monster.AbstractSkeleton: plain; undead, spawns with a bow, shoots plain arrows.
package net.minecraft.world.entity.monster;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_32166_() { return createMonsterAttributes().add(Attributes.f_22279_, 0.25); }

    public MobType m_6336_() { return MobType.UNDEAD; }
    /**
     * Empty here; Minecraft's picks bow or melee goals by held item.
     */
    public void m_32164_() {}
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("bow"))));
    }

    public void m_6504_(LivingEntity target, float power) {
        Arrow arrow = new Arrow(m_9236_(), this);
        double dx = target.m_20185_() - m_20185_(), dz = target.m_20189_() - m_20189_();
        double dy = target.m_20186_() + target.m_6095_().getHeight() / 3 - arrow.m_20186_();
        // Inaccuracy is fixed at 6 here, where Minecraft uses 14 minus four times the difficulty
        // id.
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 6);
        m_9236_().m_7967_(arrow);
    }
}
