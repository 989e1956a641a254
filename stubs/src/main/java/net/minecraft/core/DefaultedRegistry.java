// Stand-in for Minecraft 1.20.1 net.minecraft.core.DefaultedRegistry: plain, only what legendarymod uses.
package net.minecraft.core;
/**
 * Declares nothing; the game's adds a getter for the default key.
 */
public interface DefaultedRegistry<T> extends Registry<T> {
}
