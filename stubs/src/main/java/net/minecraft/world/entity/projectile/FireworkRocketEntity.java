// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.FireworkRocketEntity: plain; flies straight and goes away on a hit or after its flight time (no explosion damage).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketEntity extends Projectile implements ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;
    private int life, lifetime = 30;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) { super(type, level); }
    public FireworkRocketEntity(Level level, ItemStack stack, Entity shooter, double x, double y, double z, boolean shotAtAngle) {
        this(EntityType.FIREWORK_ROCKET, level);
        m_5602_(shooter);
        m_6034_(x, y, z);
        item = stack.m_41777_();
        // The stack's flight duration is ignored. Vanilla uses ten ticks per flight level plus a
        // random amount, so this range fits only a flight-one rocket.
        lifetime = 20 + (int) (f_19796_.m_188500_() * 12);
    }

    public ItemStack m_7846_() { return item; }

    public void m_8119_() {
        super.m_8119_();
        Vec3 pos = m_20182_(), end = pos.m_82549_(m_20184_());
        HitResult hit = blockOnPath(pos, end);
        EntityHitResult e = entityOnPath(pos, end);
        if (e != null) hit = e;
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        m_146884_(end);
        if (++life > lifetime) m_146870_();
    }

    protected void m_6532_(HitResult hit) { super.m_6532_(hit); m_146870_(); }
    protected void m_8097_() {}
}
