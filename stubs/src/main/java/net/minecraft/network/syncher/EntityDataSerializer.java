// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializer: plain, only what legendarymod uses.
package net.minecraft.network.syncher;
// Nothing is sent over a network here: a serializer only tags the value type of an accessor.
public interface EntityDataSerializer<T> {
}
