// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.enchantment.Enchantments: plain, only the enchantments legendarymod names.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44960_ = e(), f_44961_ = e(), f_44988_ = e(), f_44989_ = e(), f_44990_ = e();

    private static Enchantment e() { return new Enchantment() {}; }
}
