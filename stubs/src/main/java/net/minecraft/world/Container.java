// Stand-in for Minecraft 1.20.1 net.minecraft.world.Container: plain, only what legendarymod uses.
package net.minecraft.world;
import net.minecraft.world.item.ItemStack;
public interface Container {
    int m_6643_();
    boolean m_7983_();
    ItemStack m_8020_(int slot);
    ItemStack m_7407_(int slot, int count);
    ItemStack m_8016_(int slot);
    void m_6836_(int slot, ItemStack stack);
    void m_6596_();
}
