/*
 * Per-player cooldown counters kept in two int arrays of 20 and 5 slots, read and changed by slot
 * id. They are written to and read from NBT under the keys cooldown and cooldown1. An id outside
 * the current array length throws ArrayIndexOutOfBoundsException.
 */
package net.fendator.legendarymod.capability;

import net.minecraft.nbt.CompoundTag;

public class PlayerAbility {

    private int[] cooldown = new int [] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    private int [] cooldown1 = new int [] {0,0,0,0,0};

    public int getCooldown(int id) {
        return cooldown[id];
    }

    public void setCooldown(int id, int set) {
        cooldown[id] = set;
    }

    public void addCooldown(int id, int add) {
        cooldown[id] = cooldown[id] + add;
    }

    public int getCooldown1(int id) {
        return cooldown1[id];
    }

    public void setCooldown1(int id, int set) {
        cooldown1[id] = set;
    }

    public void addCooldown1(int id, int add) {
        cooldown1[id] = cooldown1[id] + add;
    }

    public void copyFrom(PlayerAbility source) {
        // Only the array references are copied, not their contents, so afterwards both objects
        // share and change the same arrays.
        this.cooldown = source.cooldown;
        this.cooldown1 = source.cooldown1;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128385_("cooldown", cooldown);
        nbt.m_128385_("cooldown1", cooldown1);
    }

    public void loadNBTData(CompoundTag nbt) {
        // The arrays are replaced by whatever lengths the tag holds, so after loading, the slot
        // counts follow the saved data rather than the field initializers.
        cooldown = nbt.m_128465_("cooldown");
        cooldown1 = nbt.m_128465_("cooldown1");
    }
}
