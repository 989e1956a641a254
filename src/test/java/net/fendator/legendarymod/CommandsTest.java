/*
 * Runs the mod's commands through the server's dispatcher and checks replies and results: the item
 * craft limit flag and its persistence, resetting crafted weapon records, the id suggestions,
 * cooldown resets, the required permission level, and ability cooldowns across rejoin and respawn.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fendator.legendarymod.capability.ModWorldData;
import net.fendator.legendarymod.item.ModItems;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    private static String answer(List<Component> messages) {
        // The reply checked is the last message; an empty list would throw.
        return messages.get(messages.size() - 1).getString();
    }

    @Test
    void itemCraftLimitTogglesTheWorldFlagWhichSurvivesAReload() {
        assertEquals("item craft limit disable", answer(command("/itemcraftlimit disable").getSuccesses()));
        assertFalse(ModWorldData.get(level).getItemcraftlimit());
        assertEquals("item craft limit enable", answer(command("/itemcraftlimit enable").getSuccesses()));
        assertTrue(ModWorldData.get(level).getItemcraftlimit());
        // A new server start on the saved data reads the flag back; a new world starts without it.
        CompoundTag saved = level.m_8895_().save();
        assertTrue(ModWorldData.get(new IntegratedServer(minecraft, saved).m_129783_()).getItemcraftlimit());
        assertFalse(ModWorldData.get(new IntegratedServer(minecraft).m_129783_()).getItemcraftlimit());
    }

    @Test
    void craftResetRemovesOneOrAllLegendaryRecordsAndRefusesOtherItems() {
        ModWorldData data = ModWorldData.get(level);
        data.addLegendaryWeaponsCrafted(ModItems.ENDER_SWORD.get());
        data.addLegendaryWeaponsCrafted(ModItems.WARDEN_SWORD.get());
        // A refused id leaves both records in place.
        assertEquals("'minecraft:stick' is not a legendary weapon!", answer(command("/legendaryweapons craft reset minecraft:stick").getFailures()));
        assertEquals(2, data.getLegendaryWeaponsCrafted().size());
        assertEquals("reset dragon_sword recipe", answer(command("/legendaryweapons craft reset legendarymod:dragon_sword").getSuccesses()));
        assertEquals(List.of(ModItems.WARDEN_SWORD.get()), data.getLegendaryWeaponsCrafted());
        assertEquals("reset all recipes", answer(command("/legendaryweapons craft reset all").getSuccesses()));
        assertTrue(data.getLegendaryWeaponsCrafted().isEmpty());
    }

    @Test
    void craftResetSuggestsTheSixteenLegendaryIds() throws Exception {
        var dispatcher = server.getCommands().getDispatcher();
        // Permission level 4 and a trailing space, so the suggestions are for the argument after
        // reset.
        var parse = dispatcher.parse("legendaryweapons craft reset ", new CommandSourceStack(level, player, 4));
        List<String> ids = dispatcher.getCompletionSuggestions(parse).get().getList().stream().map(s -> s.getText()).toList();
        assertTrue(ids.contains("legendarymod:dragon_sword"), ids.toString());
        // Only ids in the legendarymod namespace are counted, so other suggestions may appear
        // alongside the sixteen.
        assertEquals(16, ids.stream().filter(id -> id.startsWith("legendarymod:")).count(), ids.toString());
    }

    @Test
    void resetCooldownsSetsEverySlotOfThatPlayerToTwo() {
        ability(player).setCooldown(7, 900);
        ability(player).setCooldown1(4, 300);
        command("/resetcooldowns Dev");
        // Every one of the 20 cooldown slots and 5 cooldown1 slots is set to 2, not 0, whatever it
        // held.
        for (int i = 0; i < 20; i++) assertEquals(2, ability(player).getCooldown(i));
        for (int i = 0; i < 5; i++) assertEquals(2, ability(player).getCooldown1(i));
        // An unknown player name fails.
        assertFalse(command("/resetcooldowns Nobody").getFailures().isEmpty());
    }

    @Test
    void playersBelowPermissionLevelTwoCannotRunTheCommands() {
        for (String line : List.of("/itemcraftlimit enable", "/legendaryweapons craft reset all", "/resetcooldowns Dev")) {
            // A new level-1 source each round, so its successes hold only this command's replies.
            CommandSourceStack source = new CommandSourceStack(level, player, 1);
            assertEquals(0, server.getCommands().performPrefixedCommand(source, line), line);
            assertTrue(source.getSuccesses().isEmpty());
        }
        // Still false as in a new world, so the enable command had no effect.
        assertFalse(ModWorldData.get(level).getItemcraftlimit());
    }

    @Test
    void eachPlayerHasOneAbilityWhoseCooldownsSurviveSaveLoadAndDeath() {
        ability(player).setCooldown(12, 2400);
        server.m_6846_().remove(player);
        ServerPlayer back = server.m_6846_().placeNewPlayer("Dev");
        // The cooldown comes back on the player placed again under the same name, and again on the
        // player returned by m_11236_ after m_6074_.
        assertEquals(2400, ability(back).getCooldown(12));
        back.m_6074_();
        ServerPlayer respawned = server.m_6846_().m_11236_(back, false);
        assertEquals(2400, ability(respawned).getCooldown(12));
    }
}
