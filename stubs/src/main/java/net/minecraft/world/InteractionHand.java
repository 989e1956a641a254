// Stand-in for Minecraft 1.20.1 net.minecraft.world.InteractionHand: plain, only what legendarymod uses.
package net.minecraft.world;
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
