// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Inventory: 36 items, 4 armour, 1 offhand; slots numbered in that order.
package net.minecraft.world.entity.player;

import java.util.Objects;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? f_35974_.get(selected) : ItemStack.f_41583_; }

    // Into stacks of the same item and tag first (the selected slot, the offhand, then in order), then the first free slot; true when all of it went in.
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) return false;
        merge(getSelected(), stack);
        merge(offhand.get(0), stack);
        for (ItemStack s : f_35974_) merge(s, stack);
        if (stack.m_41619_()) return true;
        for (int i = 0; i < f_35974_.size(); i++)
            if (f_35974_.get(i).m_41619_()) {
                // The whole remainder goes in one slot here; Minecraft splits it by max stack
                // size.
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        // Minecraft returns true if any part went in.
        return false;
    }
    private static void merge(ItemStack s, ItemStack stack) {
        if (stack.m_41619_() || s.m_41619_() || s.m_41720_() != stack.m_41720_() || !Objects.equals(s.m_41783_(), stack.m_41783_())) return;
        int n = Math.min(stack.m_41613_(), s.getMaxStackSize() - s.m_41613_());
        if (n > 0) { s.m_41764_(s.m_41613_() + n); stack.m_41774_(n); }
    }

    public int m_6643_() { return 41; }
    private NonNullList<ItemStack> list(int i) { return i < 36 ? f_35974_ : i < 40 ? f_35975_ : offhand; }
    private int index(int i) { return i < 36 ? i : i < 40 ? i - 36 : 0; }
    /**
     * Slots past 40 read the offhand here; Minecraft gives an empty stack.
     */
    public ItemStack m_8020_(int i) { return list(i).get(index(i)); }
    public void m_6836_(int i, ItemStack stack) { list(i).set(index(i), stack); }
    public boolean m_7983_() { for (int i = 0; i < 41; i++) if (!m_8020_(i).m_41619_()) return false; return true; }
    public ItemStack m_8016_(int i) { ItemStack s = m_8020_(i); m_6836_(i, ItemStack.f_41583_); return s; }
    public ItemStack m_7407_(int i, int count) {
        ItemStack s = m_8020_(i);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack r = s.m_41620_(count);
        if (s.m_41619_()) m_6836_(i, ItemStack.f_41583_);
        return r;
    }
    public void m_6596_() {}

    // Every slot: Item.inventoryTick (selected = the main-hand slot), then Forge's onInventoryTick.
    public void tick() {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.m_41619_()) continue;
            // Minecraft passes each slot's index within its own list, armour 0 to 3.
            s.inventoryTick(player.m_9236_(), player, i, i == selected);
            s.m_41720_().onInventoryTick(s, player.m_9236_(), player, i, selected);
        }
    }
}
