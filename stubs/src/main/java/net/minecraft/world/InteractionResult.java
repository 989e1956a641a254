// Stand-in for Minecraft 1.20.1 net.minecraft.world.InteractionResult: plain, only what legendarymod uses.
package net.minecraft.world;
/**
 * The game also has CONSUME_PARTIAL, which this stub lacks.
 */
public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
