// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.UseAnim: plain enum.
package net.minecraft.world.item;

/**
 * Lacks vanilla's SPYGLASS, TOOT_HORN and BRUSH.
 */
public enum UseAnim { NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW }
