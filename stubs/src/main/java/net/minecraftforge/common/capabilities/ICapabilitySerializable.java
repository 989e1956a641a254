// Stand-in for Forge 1.20.1 net.minecraftforge.common.capabilities.ICapabilitySerializable: plain, only what legendarymod uses.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider, INBTSerializable<T> {}
