// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.TransientCraftingContainer: plain width x height grid (no menu).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
    private final List<ItemStack> items;
    private final int width, height;

    public TransientCraftingContainer(int width, int height) {
        this.width = width; this.height = height;
        items = new ArrayList<>(Collections.nCopies(width * height, ItemStack.f_41583_));
    }
    public int m_39347_() { return width; }
    public int m_39346_() { return height; }
    public List<ItemStack> m_280657_() { return items; }
    public int m_6643_() { return items.size(); }
    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }
    public ItemStack m_8016_(int slot) { return items.set(slot, ItemStack.f_41583_); }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    /**
     * An out-of-range slot throws here; Minecraft returns an empty stack.
     */
    public ItemStack m_7407_(int slot, int amount) { return amount > 0 && !items.get(slot).m_41619_() ? items.get(slot).m_41620_(amount) : ItemStack.f_41583_; }
    public void m_6596_() {}
}
