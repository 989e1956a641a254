// Stand-in for Forge 1.20.1 net.minecraftforge.common.util.NonNullConsumer: plain, only what legendarymod uses.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
