// Stand-in for Forge 1.20.1 net.minecraftforge.common.capabilities.Capability: plain, only what legendarymod uses.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

/**
 * No isRegistered here, unlike Forge's Capability.
 */
public final class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }
    public String getName() { return name; }
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) { return this == toCheck ? inst.cast() : LazyOptional.empty(); }
    @Override public String toString() { return "Capability[" + name + "]"; }
}
