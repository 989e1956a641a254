package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.PacketPlayerMotion;
import net.minecraft.client.KeyMapping;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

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
        assertEquals(2396, ability(player).getCooldown(12));
    }

    @Test
    void aStunnedPlayerOrAnotherItemSendsNothing() {
        hold(ModItems.ENDER_SPEAR.get());
        player.m_7292_(new MobEffectInstance(ModEffects.SPECIAL_STUN.get(), 100));
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertFalse(player.m_21023_(ModEffects.ENDER_FAULT.get()));
        player.m_21195_(ModEffects.SPECIAL_STUN.get());
        hold(Items.f_42383_);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertFalse(player.m_21023_(ModEffects.ENDER_FAULT.get()));
        assertEquals(0, ability(player).getCooldown(12));
    }

    @Test
    void cooldownsCountDownTwoPerTickToZeroOnBothSides() {
        ability(player).setCooldown(5, 7);
        ability(player).setCooldown1(2, 3);
        tick(1);
        assertEquals(5, ability(player).getCooldown(5));
        assertEquals(1, ability(player).getCooldown1(2));
        tick(1);
        assertEquals(3, ability(player).getCooldown(5));
        assertEquals(0, ability(player).getCooldown1(2));
        assertEquals(3, ClientPlayerAbility.getCooldown(5));
        assertEquals(0, ClientPlayerAbility.getCooldown1(2));
        assertEquals(3, ability(minecraft.f_91074_).getCooldown(5));
    }

    @Test
    void playerMotionSetsTheClientVelocity() {
        ModMessages.sendToPlayer(new PacketPlayerMotion(0.5, 1.0, -0.25), player);
        assertEquals(new Vec3(0.5, 1.0, -0.25).toString(), minecraft.f_91074_.m_20184_().toString());
    }

    @Test
    void theSixAbilityKeysAreRegisteredWithTheirDefaults() {
        Map<KeyMapping, Integer> defaults = Map.of(KeyBindingEvent.ABILITY1_KEY, 1, KeyBindingEvent.ABILITY2_KEY, GLFW.GLFW_KEY_R,
                KeyBindingEvent.BOW_ABILITY1_KEY, GLFW.GLFW_KEY_G, KeyBindingEvent.BOW_ABILITY2_KEY, GLFW.GLFW_KEY_R,
                KeyBindingEvent.SHIELD_KEY, GLFW.GLFW_KEY_G, KeyBindingEvent.ABILITY_GUI, GLFW.GLFW_KEY_LEFT_ALT);
        List<KeyMapping> registered = minecraft.f_91066_.keyMappings;
        defaults.forEach((key, code) -> {
            assertTrue(registered.contains(key), key.m_90860_());
            assertEquals("key.category.legendarymod", key.m_90882_());
            assertEquals(code, key.getKey().m_84873_());
        });
    }
}
