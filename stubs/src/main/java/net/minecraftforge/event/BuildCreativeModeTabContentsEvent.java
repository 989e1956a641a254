// Stand-in for Forge 1.20.1 net.minecraftforge.event.BuildCreativeModeTabContentsEvent: plain, collects one tab's entries.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    /**
     * Entries are a plain list of stacks with no visibility, unlike Forge, which keeps a keyed map
     * with a visibility for each stack.
     */
    private final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public List<ItemStack> getEntries() { return entries; }
    public void accept(ItemStack stack) { entries.add(stack); }
    public void accept(Supplier<? extends ItemLike> item) { accept(new ItemStack(item.get())); }
}
