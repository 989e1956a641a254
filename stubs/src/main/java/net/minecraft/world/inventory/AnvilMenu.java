// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.AnvilMenu (with Forge's AnvilUpdateEvent hook): plain; two inputs, the result and its costs.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class AnvilMenu {
    private final Player player;
    private ItemStack left = ItemStack.f_41583_, right = ItemStack.f_41583_, result = ItemStack.f_41583_;
    private int cost, materialCost;

    public AnvilMenu(Player player) { this.player = player; }

    public void setInputs(ItemStack left, ItemStack right) { this.left = left; this.right = right; createResult(); }
    public ItemStack getResult() { return result; }
    public int getCost() { return cost; }
    public int getMaterialCost() { return materialCost; }

    // Forge's hook: a listener's output is the result; cancelled, nothing; no output, the game's own result (not stood in: none).
    private void createResult() {
        result = ItemStack.f_41583_;
        cost = materialCost = 0;
        if (left.m_41619_()) return;
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0, player); // no rename, no prior work cost
        if (MinecraftForge.EVENT_BUS.post(event) || event.getOutput().m_41619_()) return;
        result = event.getOutput();
        cost = (int) event.getCost();
        materialCost = event.getMaterialCost();
    }

    // Taking the result: the player pays the levels (not in creative), the left input is used up, the right loses the material cost.
    public ItemStack takeResult() {
        if (result.m_41619_() || cost <= 0 || !player.m_150110_().f_35937_ && player.experienceLevel < cost) return ItemStack.f_41583_;
        if (!player.m_150110_().f_35937_) player.experienceLevel -= cost;
        // Forge's AnvilRepairEvent is not posted and the anvil takes no damage, both of which
        // Minecraft with Forge does on taking.
        ItemStack taken = result;
        left.m_41764_(0);
        right.m_41774_(materialCost > 0 ? Math.min(materialCost, right.m_41613_()) : right.m_41613_());
        createResult();
        return taken;
    }
}
