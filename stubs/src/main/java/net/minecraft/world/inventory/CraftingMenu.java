// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.CraftingMenu: plain; a crafting table's 3x3 grid and its result slot (no slots, no screen).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class CraftingMenu {
    public final TransientCraftingContainer craftSlots = new TransientCraftingContainer(3, 3);
    private final Player player;

    // Opened by a player (as using a crafting table does): it becomes the player's open container.
    public CraftingMenu(Player player) { this.player = player; player.containerMenu = this; }

    // The result slot: the matching crafting recipe's result, or empty.
    public ItemStack getResult() {
        Level level = player.m_9236_();
        return level.m_7654_().getRecipeManager().m_44015_(RecipeType.f_44107_, craftSlots, level).map(r -> r.m_5874_(craftSlots, level.m_9598_())).orElse(ItemStack.f_41583_);
    }
    // Taking the result into the inventory: ItemCraftedEvent, then one of each ingredient is used.
    public ItemStack takeResult() {
        ItemStack result = getResult();
        if (result.m_41619_()) return result;
        player.m_36356_(result.m_41777_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, craftSlots));
        // No recipe remainders, such as empty buckets, go back to the grid as they do in
        // Minecraft.
        for (int i = 0; i < craftSlots.m_6643_(); i++) craftSlots.m_7407_(i, 1);
        return result;
    }
    // Closing hands what is left in the grid back to the player.
    public void removed(Player player) {
        for (int i = 0; i < craftSlots.m_6643_(); i++) if (!craftSlots.m_8020_(i).m_41619_()) player.m_36356_(craftSlots.m_8016_(i));
    }
}
