// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializers: plain, only what legendarymod uses.
package net.minecraft.network.syncher;
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
}
