// Stand-in for Minecraft 1.20.1 net.minecraft.data.PackOutput: plain, only what legendarymod uses.
package net.minecraft.data;
/**
 * Empty here; the game's holds the output folder path.
 */
public class PackOutput {
}
