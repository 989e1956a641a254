// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.enchantment.EnchantmentHelper: plain; nothing is enchanted, so levels read 0 and the effects do nothing.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return 0; }
    public static float m_44833_(ItemStack stack, MobType type) { return 0; }
    public static void m_44823_(LivingEntity user, Entity attacker) {}
    public static void m_44896_(LivingEntity user, Entity target) {}
    public static int m_44928_(ItemStack stack) { return 0; }
    public static boolean m_44936_(ItemStack stack) { return false; }
}
