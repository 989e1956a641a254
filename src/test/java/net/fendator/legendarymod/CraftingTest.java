/*
 * Checks the crafting path of legendary weapons through a CraftingMenu opened for the player: the
 * Warden Sword's column recipe, what taking the result does (a chat line to every player, a world
 * record, one item taken from each slot and the table closed), how the craft limit blocks a
 * recorded recipe until reset, that an ordinary recipe gets none of this, and the Warden Heart
 * drop.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.List;
import net.fendator.legendarymod.capability.ModWorldData;
import net.fendator.legendarymod.item.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import org.junit.jupiter.api.Test;

class CraftingTest extends HostTest {
    /** The Warden Sword's column (echo shard, warden heart, stick), {@code count} of each, in a newly opened table's grid. */
    private CraftingMenu wardenSwordGrid(int count) {
        CraftingMenu menu = new CraftingMenu(player);
        Item[] column = {Items.ECHO_SHARD, ModItems.WARDEN_HEART.get(), Items.STICK};
        // Slots 1, 4 and 7: i of 0, 1, 2 gives 1 + 3i, the middle column top to bottom.
        for (int i = 0; i < 3; i++) menu.craftSlots.m_6836_(1 + 3 * i, new ItemStack(column[i], count));
        return menu;
    }

    @Test
    void craftingALegendaryWeaponAnnouncesRecordsAndCostsOneOfEachSlot() {
        ServerPlayer other = server.join("Alex");
        // Two of each, so after one craft one of each is left and comes back to the inventory.
        CraftingMenu menu = wardenSwordGrid(2);
        assertSame(ModItems.WARDEN_SWORD.get(), menu.getResult().m_41720_());
        menu.takeResult();
        assertEquals(1, count(player, ModItems.WARDEN_SWORD.get()));
        for (Player p : List.of(player, other))
            assertEquals("Dev description.legendarymod.player_craft_weapon [item.legendarymod.warden_sword]", p.chatMessages.get(p.chatMessages.size() - 1).getString());
        assertTrue(ModWorldData.get(level).hasCrafted(ModItems.WARDEN_SWORD.get()));
        // The handler takes one of each and closes the table: the rest comes back, the grid is empty.
        assertNull(player.containerMenu);
        assertTrue(menu.craftSlots.m_7983_());
        assertEquals(1, count(player, Items.ECHO_SHARD));
        assertEquals(1, count(player, ModItems.WARDEN_HEART.get()));
        assertEquals(1, count(player, Items.STICK));
    }

    @Test
    void withTheLimitOnACraftedRecipeNoLongerMatchesUntilItsRecordIsReset() {
        wardenSwordGrid(1).takeResult();
        // Without the limit a recorded weapon still matches.
        assertFalse(wardenSwordGrid(1).getResult().m_41619_());
        command("/itemcraftlimit enable");
        // With the limit on and the sword recorded, the grid gives nothing.
        assertTrue(wardenSwordGrid(1).getResult().m_41619_());
        command("/legendaryweapons craft reset legendarymod:warden_sword");
        CraftingMenu menu = wardenSwordGrid(1);
        assertSame(ModItems.WARDEN_SWORD.get(), menu.takeResult().m_41720_());
        assertTrue(menu.getResult().m_41619_());
        // Another weapon not crafted yet still matches while this one is locked.
        CraftingMenu dagger = new CraftingMenu(player);
        // Slot 0 and slot 3, top of the left column, form the dagger.
        dagger.craftSlots.m_6836_(0, new ItemStack(ModItems.COMPLETED_GREAT_EMERALD.get()));
        dagger.craftSlots.m_6836_(3, new ItemStack(Items.STICK));
        assertSame(ModItems.PILLAGER_DAGGER.get(), dagger.getResult().m_41720_());
        assertTrue(wardenSwordGrid(1).getResult().m_41619_());
        command("/legendaryweapons craft reset all");
        // Resetting all records unlocks the sword again under the limit.
        assertFalse(wardenSwordGrid(1).getResult().m_41619_());
        command("/itemcraftlimit disable");
        wardenSwordGrid(1).takeResult();
        // With the limit off the recipe still matches right after a craft.
        assertFalse(wardenSwordGrid(1).getResult().m_41619_());
    }

    @Test
    void craftingAnotherItemRecordsAndAnnouncesNothing() {
        // An ordinary shaped recipe for the test: two X over a stick in one column.
        server.getRecipeManager().addRecipe(RecipeManager.fromJson(new ResourceLocation("iron_sword"), JsonParser.parseString(
                "{type:'crafting_shaped',pattern:['X','X','#'],key:{X:{item:'iron_ingot'},'#':{item:'stick'}},result:{item:'iron_sword'}}").getAsJsonObject()));
        CraftingMenu menu = new CraftingMenu(player);
        // Slots 0, 3 and 6 form the left column: Items.f_42416_ in the first two and sticks in the
        // last, two each.
        for (int i = 0; i < 3; i++) menu.craftSlots.m_6836_(3 * i, new ItemStack(i < 2 ? Items.f_42416_ : Items.STICK, 2));
        menu.takeResult();
        assertEquals(1, count(player, Items.f_42383_));
        assertTrue(ModWorldData.get(level).getLegendaryWeaponsCrafted().isEmpty());
        assertTrue(player.chatMessages.isEmpty());
        // The table stays open and slot 6 keeps one of its two, so nothing takes the rest out.
        assertSame(menu, player.containerMenu);
        assertEquals(1, menu.craftSlots.m_8020_(6).m_41613_());
    }

    @Test
    void aKilledWardenDropsAWardenHeartOtherMobsDoNot() {
        LivingEntity warden = spawn(EntityType.f_217015_, 3, 0, 3), zombie = spawn(EntityType.ZOMBIE, -3, 0, 3);
        warden.m_6074_();
        zombie.m_6074_();
        List<ItemEntity> drops = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
        assertEquals(List.of(ModItems.WARDEN_HEART.get()), drops.stream().map(e -> e.m_32055_().m_41720_()).toList());
        // The single drop lies at x 3, where the warden was spawned.
        assertEquals(3, drops.get(0).m_20185_());
    }
}
