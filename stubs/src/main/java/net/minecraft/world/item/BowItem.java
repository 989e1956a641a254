// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.BowItem (with Forge's customArrow): plain; no vanilla releaseUsing.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem implements Vanishable {
    public BowItem(Item.Properties p) { super(p); }

    public static float m_40661_(int useTicks) {
        float f = useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // No Forge ArrowNockEvent is posted, so listeners cannot start or stop the draw as they
        // can under Forge.
        if (!player.m_7500_() && player.m_150109_().f_35974_.stream().noneMatch(m_6437_())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }
    public int m_8105_(ItemStack stack) { return 72000; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
    public Predicate<ItemStack> m_6437_() { return f_43005_; }
    public int m_6615_() { return 15; }
    public AbstractArrow customArrow(AbstractArrow arrow) { return arrow; }
}
