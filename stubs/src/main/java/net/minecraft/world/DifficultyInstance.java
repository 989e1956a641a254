// Stand-in for Minecraft 1.20.1 net.minecraft.world.DifficultyInstance: plain, only what legendarymod uses.
package net.minecraft.world;
/**
 * Holds nothing here, while the game's class carries the difficulty and its local scaling.
 */
public class DifficultyInstance {
}
