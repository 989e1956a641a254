// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.Property: plain.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Equality is by identity here, but by name and type in the game.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }

    public abstract Collection<T> getPossibleValues();
    public String toString() { return name; }
}
