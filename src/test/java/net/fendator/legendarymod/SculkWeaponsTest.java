/*
 * Checks the mod's sculk and soul items inside a HostTest world. Tests equip an item with hold or
 * an equipment slot, spawn mobs at fixed x and z, press ability keys or call use, and advance
 * ticks with tick. They then assert m_21223_ values, effect durations, the newest action-bar text
 * and the cooldown slots returned by ability(player). Where a test has a refused press, it comes
 * before the valid one, because a refusal must show a message key and leave the slot at 0. The
 * slots checked are 0 and 1 for LOST_SOUL, 2 for WARDEN_SWORD, 3 and 4 for SOUL_REAPER, and 5 and
 * 6 for SCULK_WAND.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.SculkWandProjectile;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.custom.ScytheSoulHarvester;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class SculkWeaponsTest extends HostTest {
    /**
     * Returns the text of the newest action-bar entry; an empty list throws
     * IndexOutOfBoundsException, so call it only after something was shown. It also fails the test
     * unless that entry is styled RED or its text starts with "description", and an entry that is
     * not a MutableComponent fails the cast.
     */
    private String lastBar() {
        List<Component> bar = player.actionBarMessages;
        Component last = bar.get(bar.size() - 1);
        assertTrue(((MutableComponent) last).getStyle().contains(ChatFormatting.RED) || last.getString().startsWith("description"));
        return last.getString();
    }

    private Zombie zombie(double x, double z) { return spawn(EntityType.ZOMBIE, x, 0, z); }

    /**
     * Gives 0 when m_21124_ returns null for that effect, else m_19557_ of the instance, so a mob
     * the effect never reached can be compared against 0.
     */
    private static int duration(LivingEntity e, MobEffect effect) {
        return e.m_21124_(effect) == null ? 0 : e.m_21124_(effect).m_19557_();
    }

    @Test
    void wardenSwordBeamHitsTheTargetAndItsNeighboursAfterAQuarterSecond() {
        hold(ModItems.WARDEN_SWORD.get());
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        // No mob exists yet, so the press is refused, and slot 2 staying 0 shows a refusal starts
        // no cooldown.
        assertEquals("message.legendarymod.ability_no_target", lastBar());
        assertEquals(0, ability(player).getCooldown(2));
        Warden warden = spawn(EntityType.f_217015_, 0.5, 0, 12.5);
        // Both zombies stand level with the warden on z; the one 1.5 along x from it ends removed,
        // the one 4.5 away keeps its 20, so the neighbour reach lies between those distances.
        Zombie near = zombie(2, 12.5), far = zombie(5, 12.5);
        // The beam ignores blocks.
        level.m_7731_(new BlockPos(0, 1, 6), Blocks.f_50069_.m_49966_(), 3);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals(1798, ability(player).getCooldown(2));
        // A quarter second is five server ticks, the press's own among them.
        tick(3);
        // The press's tick plus these 3 makes four ticks with m_21223_ still 500; the fifth tick
        // drops it by 30 to 470.
        assertEquals(500, warden.m_21223_());
        tick(1);
        assertEquals(470, warden.m_21223_());
        assertSame(player, warden.m_21188_());
        assertTrue(near.m_213877_());
        assertEquals(20, far.m_21223_());
    }

    @Test
    void wardenSwordSplashSparesItsCaster() {
        hold(ModItems.WARDEN_SWORD.get());
        Warden warden = spawn(EntityType.f_217015_, 0.5, 0, 2.5);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        // The press's own tick plus these 4 gives the five ticks the beam test needed, so the
        // player's m_21223_ is checked after the warden was hit.
        tick(4);
        assertEquals(470, warden.m_21223_());
        assertEquals(20, player.m_21223_());
    }

    @Test
    void soulReaperGainsASoulPerKillAndShowsTheCount() {
        ItemStack reaper = hold(ModItems.SOUL_REAPER.get());
        Zombie zombie = zombie(0.5, 1.5);
        // The first attack takes the zombie's m_21223_ from 20 to 11, and the soul tag stays 0
        // while it lives.
        player.attack(zombie);
        assertEquals(11, zombie.m_21223_());
        assertEquals(0, ScytheSoulHarvester.getSoulsTag(reaper));
        // After m_21153_(5) the second attack leaves the zombie removed and the tag at 1.
        zombie.m_21153_(5);
        tick(15);
        player.attack(zombie);
        assertTrue(zombie.m_213877_());
        assertEquals(1, ScytheSoulHarvester.getSoulsTag(reaper));
        tick(15);
        // The count text is the key followed directly by the soul count and "/100".
        assertEquals("description.legendarymod.soul_reaper_souls1/100", lastBar());
    }

    @Test
    void soulReaperHealSpendsASoul() {
        ItemStack reaper = hold(ModItems.SOUL_REAPER.get());
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        // The tag holds 0 here, yet the message is full_health, so the full check comes before the
        // soul check.
        assertEquals("message.legendarymod.full_health", lastBar());
        player.m_21153_(10);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals("message.legendarymod.not_enough_souls", lastBar());
        assertEquals(0, ability(player).getCooldown(3));
        // Two souls: the heal spends one, leaving 1, and moves both m_21223_ and m_38702_ from 10
        // to 11.
        ScytheSoulHarvester.putSoulsTag(reaper, 2);
        player.m_36324_().m_38705_(10);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals(11, player.m_21223_());
        assertEquals(11, player.m_36324_().m_38702_());
        assertEquals(1, ScytheSoulHarvester.getSoulsTag(player.m_21120_(InteractionHand.MAIN_HAND)));
        assertEquals(38, ability(player).getCooldown(3));
    }

    @Test
    void soulHarvestSpendsTenSoulsAndPaysBackForKills() {
        ItemStack reaper = hold(ModItems.SOUL_REAPER.get());
        tick(1);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertEquals("message.legendarymod.no_target_in_range", lastBar());
        Warden warden = spawn(EntityType.f_217015_, 0.5, 0, 3.5);
        Zombie weak = zombie(-2, 2);
        weak.m_21153_(10);
        // Nine souls with targets in reach are refused with not_enough_souls, and slot 4 stays 0,
        // so 10 is the least the harvest accepts.
        ScytheSoulHarvester.putSoulsTag(reaper, 9);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertEquals("message.legendarymod.not_enough_souls", lastBar());
        assertEquals(0, ability(player).getCooldown(4));
        ScytheSoulHarvester.putSoulsTag(reaper, 10);
        player.m_21153_(10);
        press(KeyBindingEvent.ABILITY2_KEY);
        // The tag goes from 10 to 0 for the cost, then up 2 for the weak zombie's kill, ending at
        // 2, while the warden drops 15 and the player's m_21223_ rises from 10 to 11.
        assertEquals(485, warden.m_21223_());
        assertEquals(1, warden.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(weak.m_213877_());
        assertEquals(2, ScytheSoulHarvester.getSoulsTag(reaper));
        assertEquals(11, player.m_21223_());
        assertEquals(1398, ability(player).getCooldown(4));
        // From 99 souls on, a kill gives one.
        ability(player).setCooldown(4, 0);
        // 109 minus the cost of 10 leaves 99; the one kill then adds 1, giving 100, where a
        // payback of 2 would have given 101.
        ScytheSoulHarvester.putSoulsTag(reaper, 109);
        zombie(-2, 2).m_21153_(10);
        tick(1);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertEquals(100, ScytheSoulHarvester.getSoulsTag(reaper));
    }

    @Test
    void lostSoulKeepsFallDistanceAtZeroWhileHeld() {
        player.f_19789_ = 4;
        tick(1);
        // Without the item a tick leaves f_19789_ at 4, so the drop to 0 below comes from holding
        // LOST_SOUL.
        assertEquals(4, player.f_19789_);
        hold(ModItems.LOST_SOUL.get());
        tick(1);
        assertEquals(0, player.f_19789_);
    }

    @Test
    void soulStepDashesToTheBlockAndCutsThroughTheLineAhead() {
        hold(ModItems.LOST_SOUL.get());
        level.m_7731_(new BlockPos(0, 1, 10), Blocks.f_50069_.m_49966_(), 3);
        Zombie ahead = zombie(0.5, 5.5), behind = zombie(0.5, -4.5), aside = zombie(4, 5.5);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        // The dash stops at the block placed at z 10: m_20189_ is exactly 10.
        assertEquals(10, player.m_20189_());
        assertEquals(1.62, player.m_20186_(), 1e-6);
        // Only the zombie on the dash line loses 5; the one behind at z -4.5 and the one aside at
        // x 4 keep 20.
        assertEquals(15, ahead.m_21223_());
        assertEquals(20, behind.m_21223_());
        assertEquals(20, aside.m_21223_());
        assertEquals(138, ability(player).getCooldown(0));
    }

    @Test
    void cloudingMindCloudsTheMindsOfThoseNearby() {
        hold(ModItems.LOST_SOUL.get());
        tick(1);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertEquals("message.legendarymod.no_target_in_range", lastBar());
        assertEquals(0, ability(player).getCooldown(1));
        Zombie near = zombie(0.5, 4), far = zombie(0.5, 9);
        press(KeyBindingEvent.ABILITY2_KEY);
        // Of the zombies at z 4 and z 9, only the nearer gets CLOUDING_MIND.
        assertEquals(199, duration(near, ModEffects.CLOUDING_MIND.get()));
        assertEquals(0, duration(far, ModEffects.CLOUDING_MIND.get()));
        assertEquals(1198, ability(player).getCooldown(1));
    }

    @Test
    void sculkWandGivesSpeedFromEitherHand() {
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.SCULK_WAND.get()));
        tick(1);
        assertEquals(0, player.m_21124_(MobEffects.f_19596_).m_19564_());
        player.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        // Forty ticks pass after the off hand is emptied, so the effect granted while held must
        // run out within them.
        tick(40);
        assertFalse(player.m_21023_(MobEffects.f_19596_));
    }

    @Test
    void sculkInfectionNeedsATarget() {
        hold(ModItems.SCULK_WAND.get());
        tick(1);
        Zombie zombie = zombie(0.5, 15);
        // Its look ray stops at blocks.
        BlockPos wall = new BlockPos(0, 1, 6);
        level.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
        // The same z 6 wall the WARDEN_SWORD beam passed refuses this press, leaving slot 5 at 0.
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals("message.legendarymod.ability_no_target", lastBar());
        assertEquals(0, ability(player).getCooldown(5));
        level.m_46961_(wall, false);
        // With the wall gone via m_46961_, the press reaches the zombie at z 15.
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals(599, duration(zombie, ModEffects.SCULK_INFECTION.get()));
        assertEquals(1398, ability(player).getCooldown(5));
    }

    @Test
    void sculkBurstHurtsAndInfectsThoseNearbyAndStrengthensTheCaster() {
        hold(ModItems.SCULK_WAND.get());
        tick(1);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertEquals("message.legendarymod.no_target_in_range", lastBar());
        Zombie near = zombie(3, 0.5), far = zombie(0.5, 9);
        press(KeyBindingEvent.ABILITY2_KEY);
        // The zombie at x 3, z 0.5 loses 5 and is infected; the one at z 9 keeps 20.
        assertEquals(15, near.m_21223_());
        assertEquals(599, duration(near, ModEffects.SCULK_INFECTION.get()));
        assertEquals(20, far.m_21223_());
        assertEquals(0, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(2198, ability(player).getCooldown(6));
    }

    @Test
    void sculkProjectileInfectsWhatItHitsAndThoseBesideIt() {
        Zombie hit = zombie(0.5, 5), beside = zombie(1.5, 5), away = zombie(5, 5);
        SculkWandProjectile shot = new SculkWandProjectile(level, player);
        shot.m_20256_(new Vec3(0, 0, 1));
        level.m_7967_(shot);
        tick(6);
        assertTrue(shot.m_213877_());
        // The struck zombie's infection runs exactly 200 longer than its neighbour's one block
        // over on x; the one 4.5 away gets none.
        assertEquals(200, duration(hit, ModEffects.SCULK_INFECTION.get()) - duration(beside, ModEffects.SCULK_INFECTION.get()));
        assertTrue(duration(beside, ModEffects.SCULK_INFECTION.get()) > 390);
        assertEquals(0, duration(away, ModEffects.SCULK_INFECTION.get()));
        SculkWandProjectile idle = new SculkWandProjectile(level);
        idle.m_20242_(true);
        // An unowned shot with m_20242_(true), placed at z 20 clear of the zombies, survives 100
        // ticks and is removed on the 101st.
        idle.m_6034_(0.5, 5, 20);
        level.m_7967_(idle);
        tick(100);
        assertFalse(idle.m_213877_());
        tick(1);
        assertTrue(idle.m_213877_());
    }

    @Test
    void wardenHeartUseStartsItsCooldownAndKeepsTheHeart() {
        ItemStack heart = hold(ModItems.WARDEN_HEART.get());
        press(minecraft.f_91066_.keyUse);
        assertEquals(1, heart.m_41613_());
        tick(29);
        // A use during the cooldown does nothing: the cooldown is not started again.
        press(minecraft.f_91066_.keyUse);
        // The cooldown still runs after these 28 ticks and ends on the next, so it is timed from
        // the first use; a restart at the second press would have pushed it later by the 29 ticks
        // between presses.
        tick(28);
        assertTrue(player.m_36335_().m_41519_(heart.m_41720_()));
        tick(1);
        assertFalse(player.m_36335_().m_41519_(heart.m_41720_()));
    }

    @Test
    void emptySoulsBottleCapturesOnlyAWardenRightInFront() {
        ItemStack bottle = hold(ModItems.EMPTY_SOULS_BOTTLE.get());
        // Two bottles, so one stays in hand after filling and the filled one must go to index 1 of
        // f_35974_.
        bottle.m_41764_(2);
        Zombie zombie = zombie(0.5, 1.5);
        // use is called on the stack directly; a zombie in front leaves the count at 2.
        bottle.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(2, bottle.m_41613_());
        zombie.m_146870_();
        spawn(EntityType.f_217015_, 0.5, 0, 1.8);
        bottle.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, bottle.m_41613_());
        assertEquals(ModItems.SOULS_BOTTLE.get(), player.m_150109_().f_35974_.get(1).m_41720_());
        assertTrue(player.m_36335_().m_41519_(bottle.m_41720_()));
        tick(20);
        assertFalse(player.m_36335_().m_41519_(bottle.m_41720_()));
    }
}
