/*
 * Follows ability keys from the client press through the server's effect and cooldown and back to
 * the client's copies: the Ender Spear key applies ENDER_FAULT and cooldown slot 12, repeated
 * presses do not restart it, stuns and other items block it, and cooldowns count down by two per
 * tick.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.event.ModEvents;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.item.ModItems;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class AbilityPathTest extends HostTest {
    @Test
    void enderFaultKeyRunsTheAbilityOnceAndSyncsItsCooldownBack() {
        hold(ModItems.ENDER_SPEAR.get());
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        MobEffectInstance fault = player.m_21124_(ModEffects.ENDER_FAULT.get());
        assertNotNull(fault);
        assertEquals(299, fault.m_19557_());
        // 2400 from the ability, then one server tick (both phases) of countdown.
        assertEquals(2398, ability(player).getCooldown(12));
        assertEquals(2398, ClientPlayerAbility.getCooldown(12));
        assertEquals(2398, ability(minecraft.f_91074_).getCooldown(12));
        // While it cools the client sends nothing: the cooldown keeps counting down.
        press(KeyBindingEvent.ABILITY1_KEY);
        // 2398 minus one more tick's two gives 2396, so the second press did not reset the
        // cooldown to 2400.
        assertEquals(2396, ability(player).getCooldown(12));
    }

    @Test
    void theServersInventoryTickLeavesEveryAbilityKeyToTheClient() {
        KeyMapping[] keys = {KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, KeyBindingEvent.BOW_ABILITY1_KEY, KeyBindingEvent.BOW_ABILITY2_KEY, KeyBindingEvent.SHIELD_KEY};
        for (Item weapon : ModEvents.legendary()) {
            hold(weapon);
            for (KeyMapping key : keys) {
                minecraft.pressKey(key);
                // Only the server is ticked after each press, so m_90857_ must still return true
                // for every weapon and key pair for the loop to pass.
                server.tickServer();
                assertTrue(key.m_90857_(), weapon + " took a click on the server");
            }
        }
        assertNull(minecraft.f_91080_);
    }

    @Test
    void aStunnedPlayerOrAnotherItemSendsNothing() {
        hold(ModItems.ENDER_SPEAR.get());
        // The stun is applied before the tick so the first press happens while it is active.
        player.m_7292_(new MobEffectInstance(ModEffects.SPECIAL_STUN.get(), 100));
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertFalse(player.m_21023_(ModEffects.ENDER_FAULT.get()));
        player.m_21195_(ModEffects.SPECIAL_STUN.get());
        hold(Items.f_42383_);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertFalse(player.m_21023_(ModEffects.ENDER_FAULT.get()));
        // Slot 12 still at 0 shows neither press set a cooldown.
        assertEquals(0, ability(player).getCooldown(12));
    }

    @Test
    void cooldownsCountDownTwoPerTickToZeroOnBothSides() {
        ability(player).setCooldown(5, 7);
        ability(player).setCooldown1(2, 3);
        tick(1);
        assertEquals(5, ability(player).getCooldown(5));
        // Worked: 7 becomes 5 and 3 becomes 1 after one tick; the second tick gives 3 and 0, since
        // 1 stops at zero rather than going to -1.
        assertEquals(1, ability(player).getCooldown1(2));
        tick(1);
        assertEquals(3, ability(player).getCooldown(5));
        assertEquals(0, ability(player).getCooldown1(2));
        // After the same ticks the client store and the client player's ability hold the server's
        // values.
        assertEquals(3, ClientPlayerAbility.getCooldown(5));
        assertEquals(0, ClientPlayerAbility.getCooldown1(2));
        assertEquals(3, ability(minecraft.f_91074_).getCooldown(5));
    }

    @Test
    void anotherPlayersGolemGloveHitTossesTheLocalPlayerOnItsClient() {
        ServerPlayer alex = server.join("Alex");
        alex.m_6034_(0.5, 0, 2);
        alex.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GOLEM_GLOVE.get()));
        alex.attack(player);
        // Read on the client's copy of the local player, within 1e-6, so the toss must reach the
        // client from another player's hit.
        assertEquals(0.76, minecraft.f_91074_.m_20184_().f_82480_, 1e-6);
    }
}
