/*
 * Drives the nether weapons through the host player with melee hits, ability key presses and
 * ticks, then reads effects, action-bar text, cooldown slots, positions and item tags to confirm
 * each mechanic. The tests cover the hammer's hits and shockwave, the sword's charge, fire-fault
 * shot and overheat state, the halberd's four summoned skeletons, and the shield's fire aura and
 * effect bundle. Helpers reset a target before each attack so repeated hits are comparable, and
 * they bound the wait for a fault projectile. Cooldown slots here are 7 for the sword's shot, 8
 * for overheat, 9 for the shield, 10 for the hammer's shockwave and 11 for the halberd.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.entity.custom.FireFaultEntity;
import net.fendator.legendarymod.entity.custom.SummonedSkeleton;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.custom.NetherSword;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class NetherWeaponsTest extends HostTest {
    /**
     * Every zombie stands at x 0.5 and y 0, so distances in these tests run along z alone. The
     * shockwave test's expected position 0.5, 0.1, 4.175 keeps the same x.
     */
    private Zombie zombie(double z) { return spawn(EntityType.ZOMBIE, 0.5, 0, z); }

    /** A fresh hit at full health, so every call lands. */
    private void hit(LivingEntity target) {
        // Both resets come before each attack, so calls made within a single tick stay
        // independent. An earlier call's invulnerable window or lost health cannot affect the next
        // one.
        target.invulnerableTime = 0;
        target.m_21153_(target.m_21233_());
        player.attack(target);
    }

    private int left(LivingEntity e, MobEffect effect) { return e.m_21124_(effect).m_19557_(); }

    /**
     * Searches a fixed cube from -50 to 50 on each axis for every FireFaultEntity.
     */
    private List<FireFaultEntity> faults() { return level.m_45976_(FireFaultEntity.class, new AABB(-50, -50, -50, 50, 50, 50)); }

    private void flyOut() {
        FireFaultEntity fault = faults().get(0);
        // Ticks until the first fault reports m_213877_ true or 60 ticks pass. The cap keeps the
        // test from looping forever and lies above the lifetime the flaming-strike test measures
        // for an unobstructed fault.
        for (int i = 0; i < 60 && !fault.m_213877_(); i++) tick(1);
    }

    @Test
    void riftHitsStunForFortyTicksAboutOneTimeInTen() {
        hold(ModItems.NETHER_HAMMER.get());
        Zombie z = zombie(2);
        int stuns = 0;
        // Each stun is checked at 40 remaining and then removed. Without the removal the effect
        // would still be present on the next iteration, and one stun would be counted many times.
        for (int i = 0; i < 1000; i++) {
            hit(z);
            if (z.m_21023_(ModEffects.STUN.get())) {
                assertEquals(40, left(z, ModEffects.STUN.get()));
                z.m_21195_(ModEffects.STUN.get());
                stuns++;
            }
        }
        // Binomial(1000, 0.1): 100 expected, and 40..160 is over six standard deviations wide.
        assertTrue(stuns > 40 && stuns < 160, "stuns: " + stuns);
    }

    @Test
    void riftShockwaveHitsEveryoneWithinFiveOrSaysNoTarget() {
        hold(ModItems.NETHER_HAMMER.get());
        tick(1);
        // With no zombie spawned yet, the press finds nothing in range. It shows the key message
        // and leaves slot 10 at 0, so a miss costs no cooldown.
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals("message.legendarymod.no_target_in_range", lastActionBar());
        assertEquals(0, ability(player).getCooldown(10));
        // 3.5 is inside the range of five that the test name gives, and 12 is outside it.
        Zombie z = zombie(3.5), far = zombie(12);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals(10, z.m_21223_());
        assertEquals(84, left(z, ModEffects.STUN.get()));
        assertTrue(z.m_21124_(ModEffects.STUN.get()).isVisible());
        assertEquals(119, z.getRemainingFireTicks());
        // Comparing toString output demands exact doubles. The zombie ends 0.675 further along z
        // than 3.5 and at y 0.1, pushed away from the player along the same line.
        assertEquals(new Vec3(0.5, 0.1, 3.5 + 0.675).toString(), z.m_20182_().toString());
        // far is the control: it keeps 20 and has neither the stun nor the m_6060_ flag.
        assertEquals(20, far.m_21223_());
        assertFalse(far.m_21023_(ModEffects.STUN.get()) || far.m_6060_());
        assertEquals(1798, ability(player).getCooldown(10));
    }

    @Test
    void hellfireHitsBurnAndChargeInFivesUpToAHundred() {
        ItemStack sword = hold(ModItems.NETHER_SWORD.get());
        Zombie z = zombie(2);
        hit(z);
        // One hit sets 100 fire ticks and adds 5 to the sword's charge, shown as "5%" on the
        // action bar.
        assertEquals(100, z.getRemainingFireTicks());
        assertEquals(5, NetherSword.getAmount(sword));
        assertEquals("5%", lastActionBar());
        // Twenty more hits at 5 each would reach 5 + 100 = 105. The assert of exactly 100 shows
        // the charge is capped.
        for (int i = 0; i < 20; i++) hit(z);
        assertEquals(100, NetherSword.getAmount(sword));
        assertEquals("100%", lastActionBar());
    }

    @Test
    void flamingStrikeShootsAFireFaultThatBurnsWhatItHits() {
        floor();
        ItemStack sword = hold(ModItems.NETHER_SWORD.get());
        tick(1);
        // The shot itself adds 5 charge and sets slot 7 to 198.
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals(5, NetherSword.getAmount(sword));
        assertEquals(198, ability(player).getCooldown(7));
        // Nothing in the way: it is gone after 51 ticks.
        FireFaultEntity fault = faults().get(0);
        // The fault still exists 49 ticks in and is gone one tick later, so any change to its
        // lifetime breaks these two checks.
        tick(49);
        assertFalse(fault.m_213877_());
        tick(1);
        assertTrue(fault.m_213877_());
        tick(50);
        Zombie z = zombie(5.5);
        // The second shot hits the zombie 5.5 away on its line, leaving it at 16 with at most 80
        // fire ticks and raising the charge from 5 to 10.
        press(KeyBindingEvent.ABILITY1_KEY);
        flyOut();
        assertEquals(16, z.m_21223_());
        assertTrue(z.m_6060_() && z.getRemainingFireTicks() <= 80);
        assertEquals(10, NetherSword.getAmount(sword));
    }

    @Test
    void overheatChargesTheSwordWhichDrainsBackInTwoHundredTicks() {
        floor();
        ItemStack sword = hold(ModItems.NETHER_SWORD.get());
        tick(1);
        // At 0% overheat does nothing. It only reports "0%", leaves the sword uncharged and sets
        // no cooldown in slot 8.
        press(KeyBindingEvent.ABILITY2_KEY);
        assertEquals("0%", lastActionBar());
        assertFalse(NetherSword.isCharged(sword));
        assertEquals(0, ability(player).getCooldown(8));
        Zombie z = zombie(5.5);
        // Twenty hits at 5 each bring the charge to 100, after which the second press succeeds.
        for (int i = 0; i < 20; i++) hit(z);
        press(KeyBindingEvent.ABILITY2_KEY);
        assertTrue(NetherSword.isCharged(sword));
        assertEquals(1998, ability(player).getCooldown(8));
        assertEquals("item.legendarymod.hellfire_sword_charge", sword.m_41611_().getString());
        // Charged, the two player attribute values read 20 and 1.8, against the sword's 10 and 1.6
        // in LoadingTest. The first value doubles and the second rises by 0.2.
        assertEquals(20, player.m_21051_(Attributes.f_22281_).m_22135_());
        assertEquals(1.8, player.m_21051_(Attributes.f_22283_).m_22135_(), 1e-6);
        // A charged hit adds no charge; a charged shot deals 8 and burns 8 s, at 75 % of the cooldown.
        int charge = NetherSword.getAmount(sword);
        // A separate zombie at x 3 takes this hit, so z keeps its state for the shot.
        hit(spawn(EntityType.ZOMBIE, 3, 0, 0.5));
        assertEquals(charge, NetherSword.getAmount(sword));
        z.m_21153_(20);
        z.invulnerableTime = 0;
        z.m_20095_();
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals(148, ability(player).getCooldown(7));
        flyOut();
        assertEquals(12, z.m_21223_());
        assertTrue(z.getRemainingFireTicks() > 80);
        // After 180 more ticks the sword is still charged; 20 ticks later it is not. At that point
        // the charge, the name key and the first attribute value (back to 10) are all reset.
        tick(180);
        assertTrue(NetherSword.isCharged(sword));
        tick(20);
        assertFalse(NetherSword.isCharged(sword));
        assertEquals(0, NetherSword.getAmount(sword));
        assertEquals("item.legendarymod.hellfire_sword", sword.m_41611_().getString());
        assertEquals(10, player.m_21051_(Attributes.f_22281_).m_22135_());
    }

    @Test
    void halberdWithersAndRaisesFourLoyalSkeletonsThatVanishWithTheTimer() {
        hold(ModItems.NETHER_HALBERD.get());
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        // The box is the player's box grown by 3 on each axis. That is wide enough for summons
        // placed 1.5 off the block centre.
        List<SummonedSkeleton> raised = level.m_45976_(SummonedSkeleton.class, player.m_20191_().m_82377_(3, 3, 3));
        assertEquals(4, raised.size());
        // Subtracting 0.5 turns each position into an offset from the block centre. The four
        // strings must be the four ±1.5 corners, which Java prints exactly as "1.5" or "-1.5".
        Set<String> corners = raised.stream().map(s -> (s.m_20185_() - 0.5) + "," + (s.m_20189_() - 0.5)).collect(Collectors.toSet());
        assertEquals(Set.of("1.5,1.5", "-1.5,1.5", "1.5,-1.5", "-1.5,-1.5"), corners);
        for (SummonedSkeleton s : raised) {
            assertSame(player, s.getSummoner());
            // Each summon has the raise-dead timer at 1199 and f_19600_ at amplifier 1, and slot
            // 11 is set to 2798.
            assertEquals(1199, left(s, ModEffects.RAISE_DEAD_TIMER.get()));
            assertEquals(1, s.m_21124_(MobEffects.f_19600_).m_19564_());
        }
        assertEquals(2798, ability(player).getCooldown(11));
        // Hit by its summoner, a skeleton does not turn on it. Whoever hurts one of them (the others are alerted), hurts
        // the summoner, or is hurt by the summoner, is targeted by all four.
        SummonedSkeleton first = raised.get(0);
        hit(first);
        tick(1);
        assertNull(first.m_5448_());
        // Each pass spawns a new foe 8 away and triggers one of the three cases (i 0, 1, 2). It
        // then ends the foe with m_6074_ and a tick, so the next pass starts without the old foe
        // as a target.
        for (int i = 0; i < 3; i++) {
            Zombie foe = zombie(8);
            // Cleared so the foe's damage on the first pass registers even though the player hit
            // the same skeleton just before.
            first.invulnerableTime = 0;
            if (i == 0) first.m_6469_(foe.m_269291_().m_269333_(foe), 1);
            if (i == 1) player.m_6469_(foe.m_269291_().m_269333_(foe), 1);
            if (i == 2) {
                hit(foe);
                // A halberd hit leaves the foe with f_19615_ at 170 ticks.
                assertEquals(170, left(foe, MobEffects.f_19615_));
            }
            tick(1);
            // All four summons, not just the one involved, hold the same foe as target after one
            // tick.
            for (SummonedSkeleton s : raised) assertSame(foe, s.m_5448_());
            foe.m_6074_();
            tick(1);
        }
        // The Rift's shockwave spares the summons.
        hold(ModItems.NETHER_HAMMER.get());
        tick(1);
        Zombie foe = zombie(3);
        // The same player's shockwave stuns the foe 3 away but none of the summons in range, and
        // sets slot 10 as in the shockwave test.
        press(KeyBindingEvent.ABILITY1_KEY);
        assertTrue(foe.m_21023_(ModEffects.STUN.get()));
        assertTrue(raised.stream().noneMatch(s -> s.m_21023_(ModEffects.STUN.get())));
        assertEquals(1798, ability(player).getCooldown(10));
        // After a reload the summoner is found again by its UUID.
        SummonedSkeleton copy = ModEntities.SUMMONED_SKELETON.get().m_20615_(level);
        copy.load(first.saveWithoutId(new CompoundTag()));
        assertSame(player, copy.getSummoner());
        // Ticks to one short of first's remaining timer, then one more. first still exists before
        // that last tick and is gone after it. All four were raised together, so all four leave at
        // that tick, also from the level's entity list.
        tick(left(first, ModEffects.RAISE_DEAD_TIMER.get()) - 1);
        assertFalse(first.m_213877_());
        tick(1);
        assertTrue(raised.stream().allMatch(s -> s.m_213877_() && !level.getAllEntities().contains(s)));
    }

    @Test
    void raisedSkeletonsWalkBackToTheirSummonerAndJumpBackFromFarAway() {
        floor();
        // Extends the ground along z from 10 to 31 so both summons moved out there have blocks
        // under them.
        for (int z = 10; z <= 31; z++) level.m_7731_(new BlockPos(0, -1, z), Blocks.f_50069_.m_49966_(), 3);
        hold(ModItems.NETHER_HALBERD.get());
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        List<SummonedSkeleton> raised = level.m_45976_(SummonedSkeleton.class, player.m_20191_().m_82377_(3, 3, 3));
        SummonedSkeleton walker = raised.get(0), jumper = raised.get(1);
        // walker starts 20 blocks from the player and jumper 30. One tick later jumper is at the
        // player's position while walker has moved one step, so the jump threshold lies between
        // those two distances.
        walker.m_6034_(0.5, 0, 20.5);
        jumper.m_6034_(0.5, 0, 30.5);
        tick(1);
        assertEquals(player.m_20182_().toString(), jumper.m_20182_().toString());
        // Movement speed 0.25 with Speed I (x 1.2), walked at 0.9: a step of 0.27 a tick, until within 5 blocks.
        assertEquals(20.5 - 0.27, walker.m_20189_(), 1e-6);
        // 15 blocks at 0.27 a tick take about 56 ticks, so within these 60 the walker has stopped,
        // still on x 0.5, less than one step short of 5.5.
        tick(60);
        assertEquals(0.5, walker.m_20185_(), 1e-6);
        assertTrue(walker.m_20189_() > 5.5 - 0.27 && walker.m_20189_() <= 5.5, "z: " + walker.m_20189_());
    }

    @Test
    void blazingShieldBurnsNeighboursWhileRaisedKeepsItsCarrierUnburntAndGivesProtectiveFlame() {
        // near and the ally each stand 1.2 from z 0.5, on opposite sides, and far stands 3.0 away.
        // Raising the shield flags near but neither far nor the ally.
        ItemStack shield = new ItemStack(ModItems.NETHER_SHIELD.get());
        player.m_8061_(EquipmentSlot.OFFHAND, shield);
        Zombie near = zombie(1.7), far = zombie(3.5);
        SummonedSkeleton ally = new SummonedSkeleton(level, player, false);
        ally.m_6034_(0.5, 0, -0.7);
        level.m_7967_(ally);
        tick(1);
        assertFalse(near.m_6060_());
        press(minecraft.f_91066_.keyUse);
        assertTrue(near.m_6060_());
        assertFalse(far.m_6060_() || ally.m_6060_());
        // Carried anywhere, the shield puts its carrier out; without it the fire stays.
        player.stopUsingItem();
        player.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        // Slot 20 is in the inventory, not a hand. Both checks apply the same m_20254_(5) and one
        // tick, so the only difference between them is whether slot 20 holds the shield.
        player.m_150109_().m_6836_(20, shield);
        player.m_20254_(5);
        tick(1);
        assertFalse(player.m_6060_());
        player.m_150109_().m_6836_(20, ItemStack.f_41583_);
        player.m_20254_(5);
        tick(1);
        assertTrue(player.m_6060_());
        player.m_8061_(EquipmentSlot.OFFHAND, shield);
        tick(1);
        press(KeyBindingEvent.SHIELD_KEY);
        // Amplifiers line up by index with the effects in given. After the shield key, each of the
        // six must have 159 ticks left.
        int[] amplifiers = {2, 0, 1, 0, 0, 0};
        MobEffect[] given = {MobEffects.f_19605_, MobEffects.f_19607_, MobEffects.f_19606_, MobEffects.f_19619_,
                ModEffects.SPECIAL_STUN.get(), ModEffects.PROTECTIVE_FLAME.get()};
        for (int i = 0; i < given.length; i++) {
            MobEffectInstance e = player.m_21124_(given[i]);
            assertEquals(159, e.m_19557_());
            assertEquals(amplifiers[i], e.m_19564_());
        }
        assertEquals(1598, ability(player).getCooldown(9));
    }
}
