// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.CreativeModeTab: plain, holds the items the host puts in it.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
    private final List<ItemStack> displayItems = new ArrayList<>();

    public List<ItemStack> getDisplayItems() { return displayItems; }
}
