// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.saveddata.SavedData: plain.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public SavedData() {}

    public abstract CompoundTag m_7176_(CompoundTag tag);
    /**
     * Does nothing here, unlike the game, which marks the data to be saved.
     */
    public void m_77762_() {}
}
