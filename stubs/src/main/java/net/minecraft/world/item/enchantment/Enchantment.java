// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.enchantment.Enchantment: plain; the stand-in has no enchanting.
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {}
