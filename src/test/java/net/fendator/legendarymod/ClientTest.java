/*
 * Checks what the client shows and lets the player do: key-opened description screens and
 * selection wheels, the ability bar's labels, camera shake, inputs changed or blocked by effects
 * and safe zones, and hidden or scrambled models and name tags. Most tests change state on the
 * server player, tick so it reaches the client, draw one frame with minecraft.frame and read what
 * the host recorded; the @AfterEach releases every key so held movement does not carry into the
 * next test.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.gui.AbilityGuiScreen;
import net.fendator.legendarymod.gui.SelectArrowScreen;
import net.fendator.legendarymod.gui.SelectSpellScreen;
import net.fendator.legendarymod.item.ModItems;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientTest extends HostTest {
    @AfterEach
    void letGoOfKeys() {
        minecraft.f_91066_.keyMappings.forEach(k -> minecraft.holdKey(k, false));
    }

    private List<String> tooltips() {
        // Casts every child of the open screen to AbstractWidget and reads its tooltip, so it
        // needs an open screen whose children all have tooltips.
        return minecraft.f_91080_.children().stream().map(w -> ((AbstractWidget) w).getTooltip().getMessage().getString()).toList();
    }

    /**
     * Opens a wheel with its key, draws it, clicks the middle of icon i (its button carries the icon's tooltip) and checks
     * that the held weapon's next action-bar read-out names what that icon shows.
     */
    private void chooseIcon(KeyMapping key, int i) {
        // Zeroes slot 17 of the cooldowns and slot 3 of cooldown1 before every pick, and ticks
        // once so the press happens after that change.
        ability(player).setCooldown(17, 0);
        ability(player).setCooldown1(3, 0);
        tick(1);
        press(key);
        // Drawing the wheel leaves the frame's pose stack as it found it.
        minecraft.frame(0, 0);
        assertEquals(0, minecraft.gui.m_280168_().depth());
        AbstractWidget icon = (AbstractWidget) minecraft.f_91080_.children().get(i);
        String shown = icon.getTooltip().getMessage().getString();
        // Button 0 at the widget's position plus 8 on both axes.
        minecraft.click(icon.x + 8, icon.y + 8, 0);
        assertNull(minecraft.f_91080_);
        // Fifteen ticks pass before lastActionBar is read, so the line checked comes after the
        // click.
        tick(15);
        assertTrue(lastActionBar().startsWith(shown), shown + " chose " + lastActionBar());
    }

    private void effect(MobEffect effect) {
        player.m_7292_(new MobEffectInstance(effect, 200));
        tick(1);
    }

    private Input input() {
        return minecraft.f_91074_.f_108618_;
    }

    @Test
    void leftAltOpensTheDescriptionOfALegendaryWeaponOnly() {
        hold(ModItems.LOST_SOUL.get());
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.NETHER_SHIELD.get()));
        tick(1);
        press(KeyBindingEvent.ABILITY_GUI);
        assertInstanceOf(AbilityGuiScreen.class, minecraft.f_91080_);
        // The three lost_soul keys come first, then the two blazing_shield keys for the off-hand
        // Nether Shield.
        assertEquals(List.of("description.legendarymod.lost_soul_p", "description.legendarymod.lost_soul_1", "description.legendarymod.lost_soul_2",
                "description.legendarymod.blazing_shield_p", "description.legendarymod.blazing_shield_1"), tooltips());
        hold(Items.f_42383_);
        tick(1);
        press(KeyBindingEvent.ABILITY_GUI);
        assertNull(minecraft.f_91080_);
    }

    @Test
    void eachWheelIconChoosesTheArrowOrSpellItShows() {
        hold(ModItems.PILLAGER_CROSSBOW.get());
        // Five icons on the crossbow's arrow wheel and, below, fourteen on the book's spell wheel,
        // each picked in turn.
        for (int i = 0; i < 5; i++) chooseIcon(KeyBindingEvent.BOW_ABILITY1_KEY, i);
        hold(ModItems.VILLAGER_BOOK.get());
        tick(1);
        press(KeyBindingEvent.ABILITY2_KEY);
        // Outside the ring nothing is chosen and the wheel stays.
        minecraft.click(0, 0, 0);
        assertInstanceOf(SelectSpellScreen.class, minecraft.f_91080_);
        // The screen is set to null before the loop, whose first press must open a new wheel.
        minecraft.m_91152_(null);
        for (int i = 0; i < 14; i++) chooseIcon(KeyBindingEvent.ABILITY2_KEY, i);
    }

    @Test
    void movementKeysKeepWorkingWhileAWheelIsOpen() {
        hold(ModItems.PILLAGER_CROSSBOW.get());
        tick(1);
        press(KeyBindingEvent.BOW_ABILITY1_KEY);
        minecraft.holdKey(minecraft.f_91066_.f_92085_, true);
        minecraft.holdKey(minecraft.f_91066_.f_92088_, true);
        minecraft.holdKey(minecraft.f_91066_.f_92089_, true);
        tick(1);
        assertInstanceOf(SelectArrowScreen.class, minecraft.f_91080_);
        // Three fields of input() read 1, -1 and true, the values from the held keys, while the
        // arrow wheel is still open.
        assertEquals(List.of(1f, -1f, true), List.of(input().f_108567_, input().f_108566_, input().f_108572_));
    }

    @Test
    void theAbilityBarShowsSecondsWhileCoolingAndTheKeyWhenReady() {
        hold(ModItems.LOST_SOUL.get());
        ability(player).setCooldown(0, 85);
        tick(1);
        minecraft.frame(0, 0);
        // After one tick slot 0 has dropped by two from 85 to 83 and the bar shows 2; the other
        // slot is ready and shows its key label R.
        assertEquals(List.of("2", "R"), minecraft.gui.texts);
        ability(player).setCooldown(0, 0);
        hold(ModItems.ENDER_SPEAR.get());
        tick(1);
        minecraft.frame(0, 0);
        assertEquals(List.of("RB"), minecraft.gui.texts);
        // The description screen draws the bar too, without labels.
        press(KeyBindingEvent.ABILITY_GUI);
        minecraft.frame(0, 0);
        assertEquals(List.of(), minecraft.gui.texts);
    }

    @Test
    void shakingTurnsTheCameraByItsAmplifier() {
        minecraft.frame(0, 0);
        // With no effect all three camera angles are zero.
        assertEquals(List.of(0f, 0f, 0f), List.of(minecraft.camera.getPitch(), minecraft.camera.getYaw(), minecraft.camera.getRoll()));
        player.m_7292_(new MobEffectInstance(ModEffects.SHAKING.get(), 40, 3));
        tick(1);
        minecraft.frame(0, 0);
        // Amplitude a is (0.05 + 0.04) × 25 = 2.25; each axis uses its own multiplier of t and
        // phase, so pitch, yaw and roll move out of step.
        double t = minecraft.f_91074_.f_19797_, a = (0.05 + 0.04) * 25;
        assertEquals(a * Math.cos(t * 3 + 2), minecraft.camera.getPitch(), 1e-4);
        assertEquals(a * Math.cos(t * 5 + 1), minecraft.camera.getYaw(), 1e-4);
        assertEquals(a * Math.cos(t * 4), minecraft.camera.getRoll(), 1e-4);
    }

    @Test
    void disorientationSwapsJumpAndSneakAndInvertsMovement() {
        effect(ModEffects.DISORIENTATION.get());
        minecraft.holdKey(minecraft.f_91066_.f_92085_, true);
        minecraft.holdKey(minecraft.f_91066_.f_92086_, true);
        minecraft.holdKey(minecraft.f_91066_.f_92089_, true);
        tick(1);
        // Both movement values read -1 and, of the two flags, the first is false and the second
        // true, the swap of jump and sneak the test name describes.
        assertEquals(List.of(-1f, -1f, false, true), List.of(input().f_108567_, input().f_108566_, input().f_108572_, input().f_108573_));
    }

    /** Holding forward and jump, attack and use pressed with a shield in hand, one frame looking down at the floor. */
    private String tryToAct() {
        minecraft.holdKey(minecraft.f_91066_.f_92085_, true);
        minecraft.holdKey(minecraft.f_91066_.f_92089_, true);
        // Ends any use left from an earlier call, so use=true can only come from this call's
        // press.
        player.stopUsingItem();
        minecraft.pressKey(minecraft.f_91066_.keyAttack);
        press(minecraft.f_91066_.keyUse);
        minecraft.frame(0, 0);
        return "use=" + player.m_6117_() + " swing=" + minecraft.f_91074_.swinging + " outline=" + minecraft.outlineDrawn
                + " forward=" + input().f_108567_ + " jump=" + input().f_108572_;
    }

    @Test
    void specialStunAndASafeZoneStopInteractionAndTheStunAlsoMovement() {
        floor();
        hold(ModItems.NETHER_SHIELD.get());
        player.m_146926_(90);
        effect(ModEffects.SPECIAL_STUN.get());
        // Under the special stun nothing acts: no use, swing or outline, and forward and jump are
        // cut off too.
        assertEquals("use=false swing=false outline=false forward=0.0 jump=false", tryToAct());
        player.m_21195_(ModEffects.SPECIAL_STUN.get());
        // The tick after spawning lets the zone reach the client before the next attempt.
        Entity zone = spawn(ModEntities.SAFE_ZONE.get(), 0.5, 0, 3);
        tick(1);
        // Near the zone only interaction is blocked; forward and jump get through.
        assertEquals("use=false swing=false outline=false forward=1.0 jump=true", tryToAct());
        zone.m_146870_();
        tick(1);
        // After m_146870_ on the zone and a tick, use, swing and outline all come back.
        assertEquals("use=true swing=true outline=true forward=1.0 jump=true", tryToAct());
        // The shield's blocking item property then reads 1 for the client player's main-hand
        // stack.
        assertEquals(1f, ItemProperties.getProperty(ModItems.NETHER_SHIELD.get(), new ResourceLocation("blocking"))
                .call(minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND), minecraft.f_91073_, minecraft.f_91074_, 0));
    }

    @Test
    void trueInvisibilityHidesModelsArmAndHandsAndCloudingMindScramblesNames() {
        ServerPlayer other = server.join("Other");
        other.m_6034_(0.5, 0, 3);
        tick(1);
        minecraft.frame(0, 0);
        Entity otherSeen = minecraft.f_91073_.copies.get(other.m_20148_());
        // Before any effect, exactly the other player is drawn and tagged, with its own name, and
        // the local arm is drawn.
        assertEquals(List.of(otherSeen), minecraft.drawnEntities);
        assertEquals(Set.of(otherSeen), minecraft.nameTags.keySet());
        assertEquals("Other", minecraft.nameTags.get(otherSeen).getString());
        assertTrue(minecraft.armDrawn);
        other.m_7292_(new MobEffectInstance(ModEffects.TRUE_INVISIBILITY.get(), 200));
        effect(ModEffects.TRUE_INVISIBILITY.get());
        minecraft.frame(0, 0);
        // With the effect on both players, the other is no longer drawn and the local player's
        // hands and arm are not drawn either.
        assertEquals(List.of(), minecraft.drawnEntities);
        assertEquals(Set.of(), minecraft.drawnHands);
        assertFalse(minecraft.armDrawn);
        other.m_21195_(ModEffects.TRUE_INVISIBILITY.get());
        player.m_21195_(ModEffects.TRUE_INVISIBILITY.get());
        // Either the named player or the viewer having it scrambles the tag.
        other.m_7292_(new MobEffectInstance(ModEffects.CLOUDING_MIND.get(), 200));
        tick(1);
        minecraft.frame(0, 0);
        // The tag text becomes §kName instead of Other.
        assertEquals("§kName", minecraft.nameTags.get(otherSeen).getString());
        other.m_21195_(ModEffects.CLOUDING_MIND.get());
        effect(ModEffects.CLOUDING_MIND.get());
        minecraft.frame(0, 0);
        assertEquals("§kName", minecraft.nameTags.get(otherSeen).getString());
    }

    @Test
    void aPlayerHoldingTheGolemGloveIsDrawnWithAnEmptyArm() {
        ServerPlayer other = server.join("Other");
        other.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GOLEM_GLOVE.get()));
        other.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42383_));
        tick(1);
        minecraft.frame(0, 0);
        PlayerModel<?> model = ((PlayerRenderer) minecraft.getRenderer(minecraft.f_91074_)).m_7200_();
        // With the glove in main hand the two pose fields read EMPTY then ITEM; swapping the items
        // between hands swaps the poses, so in both cases the glove's arm is drawn empty.
        assertEquals(List.of(HumanoidModel.ArmPose.EMPTY, HumanoidModel.ArmPose.ITEM), List.of(model.f_102816_, model.f_102815_));
        other.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        other.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.GOLEM_GLOVE.get()));
        tick(1);
        minecraft.frame(0, 0);
        assertEquals(List.of(HumanoidModel.ArmPose.ITEM, HumanoidModel.ArmPose.EMPTY), List.of(model.f_102816_, model.f_102815_));
    }
}
