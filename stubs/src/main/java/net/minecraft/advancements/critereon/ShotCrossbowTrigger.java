// Stand-in for Minecraft 1.20.1 net.minecraft.advancements.critereon.ShotCrossbowTrigger: plain, only what legendarymod uses.
package net.minecraft.advancements.critereon;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
public class ShotCrossbowTrigger {
    // No advancements here: triggering does nothing.
    public void m_65462_(ServerPlayer player, ItemStack crossbow) {
    }
}
