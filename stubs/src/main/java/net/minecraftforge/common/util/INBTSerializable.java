// Stand-in for Forge 1.20.1 net.minecraftforge.common.util.INBTSerializable: plain, only what legendarymod uses.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
    T serializeNBT();
    void deserializeNBT(T nbt);
}
