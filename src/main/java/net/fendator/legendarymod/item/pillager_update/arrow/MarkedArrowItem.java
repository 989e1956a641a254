package net.fendator.legendarymod.item.pillager_update.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Crossbow ammo that flies at the target found when the crossbow was loaded.
 */
public class MarkedArrowItem extends ArrowItem {
    /**
     * Tag key that setTarget writes and createArrow reads. Both must use it.
     */
    private static final String TARGET = "Target";

    public MarkedArrowItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Stores the target's UUID in the ammo stack, which is then copied into the crossbow's
     * charged projectiles.
     */
    public static void setTarget(ItemStack ammo, LivingEntity target) {
        ammo.m_41784_().m_128362_(TARGET, target.m_20148_());
    }

    /**
     * Without a stored target that can still be found, the arrow is a plain one.
     */
    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        // Falls back to a plain arrow on the client, without the tag, or when that UUID finds no
        // living entity.
        if (!(pStack.m_41782_() && pStack.m_41783_().m_128403_(TARGET) && pLevel instanceof ServerLevel server
                && server.m_8791_(pStack.m_41783_().m_128342_(TARGET)) instanceof LivingEntity target)) {
            return super.m_6394_(pLevel, pStack, pShooter);
        }
        // The target is captured at firing. If it dies, the arrow keeps its last heading.
        return new Arrow(pLevel, pShooter) {
            @Override
            public void m_8119_() {
                // While in flight, turns straight at the target's middle each tick, keeping its
                // speed.
                if (!this.f_36703_ && target.m_6084_()) {
                    // Aim height is halfway between feet and eyes: feet at 64 and eyes at 65.62
                    // give 64.81.
                    Vec3 aim = new Vec3(target.m_20185_(), (target.m_20186_() + target.m_20188_()) / 2, target.m_20189_());
                    // Set before super, so this tick's move already uses the new heading.
                    this.m_20256_(aim.m_82546_(this.m_20182_()).m_82541_().m_82490_(this.m_20184_().m_82553_()));
                }
                super.m_8119_();
            }
        };
    }
}
