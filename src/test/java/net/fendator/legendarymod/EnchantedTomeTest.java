/*
 * Exercises the villager tome's spells from start to finish in the host's single-player game. Each
 * test picks a spell by sending a SendSpellPacket through ModMessages. It then presses the first
 * ability key and checks health, effects, inventory counts and cooldown slot 2 of the player's
 * ability capability. The helpers share the inherited player and level. cast clears cooldown slot
 * 2 before each press, so one test can fire several spells back to back. Costs are read back as
 * item counts, so each test's expected totals depend on the order of its casts.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fendator.legendarymod.block.ModBlocks;
import net.fendator.legendarymod.block.custom.VanishingStoneBlock;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.SummonedWolf;
import net.fendator.legendarymod.entity.pillager_update.SafeZoneEntity;
import net.fendator.legendarymod.entity.pillager_update.TrapEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendSpellPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class EnchantedTomeTest extends HostTest {
    /** The tome in hand, emeralds in the inventory, the spell chosen on the wheel. */
    private void tome(int spell, int emeralds) {
        hold(ModItems.VILLAGER_BOOK.get());
        // A count of zero adds nothing, so tests that need the player short of the cost can put
        // stacks into chosen slots themselves.
        if (emeralds > 0) player.m_150109_().add(new ItemStack(Items.f_42616_, emeralds));
        ModMessages.sendToServer(new SendSpellPacket(spell));
        // The spell choice travels as a packet, and this tick lets the server handle it before any
        // key press.
        tick(1);
    }

    private void cast(int spell) {
        ModMessages.sendToServer(new SendSpellPacket(spell));
        // Zeroing slot 2 lets the next press fire even though an earlier cast in the same test
        // started a cooldown; it refunds nothing.
        ability(player).setCooldown1(2, 0);
        tick(1);
        // press runs one more tick, so the cast has resolved when cast returns.
        press(KeyBindingEvent.ABILITY1_KEY);
    }

    private static boolean said(Player p, String key) {
        // The message list only grows until a test clears it, so a key shown by an earlier cast
        // still matches here.
        return p.actionBarMessages.stream().anyMatch(m -> m.m_240452_(Component.m_237115_(key)));
    }

    private Zombie zombie(double x, double z) {
        // Placed at y 0, which stands it on the floor in tests that call floor().
        return spawn(EntityType.ZOMBIE, x, 0, z);
    }

    private static int amp(LivingEntity e, MobEffect effect) {
        // Gives -1 when the effect is absent, so 0 means present at the lowest amplifier, not
        // missing.
        return e.m_21023_(effect) ? e.m_21124_(effect).m_19564_() : -1;
    }

    @Test
    void castingPaysTheEmeraldsOnceAndSetsTheCooldown() {
        // Spell 7 costs seven; the six placed next are one short, so the press only shows the
        // message and leaves the cooldown at 0.
        tome(7, 0);
        player.m_150109_().m_6836_(5, new ItemStack(Items.f_42616_, 6));
        press(KeyBindingEvent.ABILITY1_KEY);
        assertTrue(said(player, "message.legendarymod.not_enough_emeralds"));
        assertEquals(6, count(player, Items.f_42616_));
        assertFalse(player.m_21023_(ModEffects.BLOODLUST.get()));
        assertEquals(0, ability(player).getCooldown1(2));
        // 3 in one slot and 6 in a later one: 7 are taken, the first slot emptied.
        player.m_150109_().m_6836_(2, new ItemStack(Items.f_42616_, 3));
        press(KeyBindingEvent.ABILITY1_KEY);
        assertTrue(player.m_150109_().m_8020_(2).m_41619_());
        assertEquals(2, count(player, Items.f_42616_));
        assertTrue(player.m_21023_(ModEffects.BLOODLUST.get()));
        // 1038 is 40 + 1000 set by the cast, less two ticks already counted down by the time it is
        // read.
        assertEquals(40 + 1000 - 2, ability(player).getCooldown1(2));
        // The action bar names the spell and its cost.
        tick(15);
        assertTrue(said(player, "entity.minecraft.villager.butcher"));
        assertTrue(player.actionBarMessages.stream().anyMatch(m -> m.m_240452_(Component.m_237113_("7)"))));
        // Cooling down, a press casts nothing; in creative a cast costs nothing.
        player.m_21195_(ModEffects.BLOODLUST.get());
        press(KeyBindingEvent.ABILITY1_KEY);
        assertFalse(player.m_21023_(ModEffects.BLOODLUST.get()));
        player.setCreative(true);
        // cast clears the cooldown, so creative mode alone explains why the count is still 2
        // afterwards.
        cast(7);
        assertTrue(player.m_21023_(ModEffects.BLOODLUST.get()));
        assertEquals(2, count(player, Items.f_42616_));
    }

    @Test
    void spellsThatNeedGroundOrATargetSaySoAndCostNothing() {
        // With no floor under the player, spell 4 reports the ground message instead of placing a
        // trap.
        tome(4, 64);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertTrue(said(player, "message.legendarymod.ground"));
        floor();
        // Sneaking, the trap spell sends a request nothing answers.
        player.m_20260_(true);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        player.m_20260_(false);
        // Spell 8 finds nothing in front of the player, so it reports no target.
        cast(8);
        assertTrue(said(player, "message.legendarymod.ability_no_target"));
        player.actionBarMessages.clear();
        // A zombie two blocks ahead still does not satisfy spell 10, which again reports no
        // target.
        zombie(0.5, 2.5);
        cast(10);
        assertTrue(said(player, "message.legendarymod.ability_no_target"));
        // All 64 emeralds remain, and neither the sneaking press nor the failed casts placed a
        // trap or started a cooldown.
        assertEquals(64, count(player, Items.f_42616_));
        assertTrue(level.m_45976_(TrapEntity.class, player.m_20191_().m_82377_(5, 5, 5)).isEmpty());
        assertEquals(0, ability(player).getCooldown1(2));
    }

    @Test
    void areaSpellsHurtAndDebuffOnlyNonAllies() {
        floor();
        tome(1, 64);
        // One zombie two blocks away and one ten blocks away; only spell 11 reaches the far one.
        Zombie near = zombie(2.5, 0.5), far = zombie(10.5, 0.5);
        // A wolf summoned by the player counts as an ally, so every spell below must spare it.
        SummonedWolf wolf = new SummonedWolf(level, player);
        wolf.m_6034_(-1.5, 0, 0.5);
        level.m_7967_(wolf);
        cast(1);
        // Spell 1 takes 6 from the near zombie, 20 down to 14, and also gives the caster an effect
        // at amplifier 0.
        assertEquals(14, near.m_21223_());
        assertEquals(20, far.m_21223_());
        assertEquals(0, amp(player, MobEffects.f_19600_));
        cast(3);
        assertEquals(0, amp(near, MobEffects.f_19599_));
        assertEquals(1, amp(player, MobEffects.f_19598_));
        assertEquals(1, amp(player, MobEffects.f_19596_));
        cast(6);
        assertEquals(0, amp(near, MobEffects.f_19612_));
        // These twenty ticks let the near zombie's hurt immunity from spell 1 wear off, so the 4
        // damage from spell 12 lands, 14 down to 10.
        tick(20);
        cast(12);
        assertEquals(10, near.m_21223_());
        assertTrue(near.m_21023_(ModEffects.DISORIENTATION.get()));
        assertFalse(far.m_21023_(ModEffects.DISORIENTATION.get()));
        cast(11);
        for (LivingEntity e : new LivingEntity[] {near, far}) {
            assertTrue(e.m_21023_(MobEffects.f_19619_));
            assertTrue(e.m_21023_(MobEffects.f_19610_));
            assertTrue(e.m_21023_(ModEffects.MARK.get()));
        }
        // The ally wolf is still at full health with no effects, and the caster is not marked.
        assertEquals(wolf.m_21233_(), wolf.m_21223_());
        assertTrue(wolf.getActiveEffects().isEmpty());
        assertFalse(player.m_21023_(ModEffects.MARK.get()));
        // Costs in cast order: spell 1 costs 5, spell 3 costs 5, spell 6 costs 10, spell 12 costs
        // 7 and spell 11 costs 10, leaving 27.
        assertEquals(64 - 5 - 5 - 10 - 7 - 10, count(player, Items.f_42616_));
    }

    @Test
    void theFarmerSpellFeedsTheCasterAndStarvesPlayersAround() {
        tome(6, 64);
        Player other = server.join("Other");
        other.m_6034_(2.5, 0, 0.5);
        // The caster starts at food 5; the other player keeps the default 20.
        player.m_36324_().m_38705_(5);
        cast(6);
        // The caster gains ten points, 5 to 15, while the other player loses four, 20 to 16, and
        // gains an effect.
        assertEquals(15, player.m_36324_().m_38702_());
        assertEquals(16, other.m_36324_().m_38702_());
        assertEquals(0, amp(other, MobEffects.f_19612_));
    }

    @Test
    void buffSpellsMendTheWornArmourAndStrengthenTheCaster() {
        tome(2, 64);
        ItemStack helmet = new ItemStack(Items.f_42468_);
        player.m_150109_().f_35975_.set(3, helmet);
        // The stack is damaged after it is put in the head slot; it is the same object, so the
        // assertion reads what the spell did to it.
        helmet.m_41721_(30);
        cast(2);
        assertEquals(0, helmet.m_41773_());
        assertEquals(1, amp(player, MobEffects.f_19606_));
        // Remaining duration plus one equals 140, because one tick has run since the cast.
        assertEquals(140, player.m_21124_(MobEffects.f_19606_).m_19557_() + 1);
        cast(7);
        // Spell 7's effect lasts 300 ticks, read the same way.
        assertEquals(300, player.m_21124_(ModEffects.BLOODLUST.get()).m_19557_() + 1);
    }

    @Test
    void theTrapCatchesTheFirstEnemyToStepOnIt() {
        floor();
        tome(4, 64);
        cast(4);
        TrapEntity trap = level.m_45976_(TrapEntity.class, player.m_20191_().m_82377_(2, 2, 2)).get(0);
        // The trap sits half a block below the player's feet, and its placement cost 8 of the 64.
        assertEquals(-0.5, trap.m_20186_());
        assertEquals(56, count(player, Items.f_42616_));
        SummonedWolf wolf = new SummonedWolf(level, player);
        wolf.m_6034_(1, 0, 0.5);
        level.m_7967_(wolf);
        // This zombie starts half a block up over the trap.
        Zombie flying = spawn(EntityType.ZOMBIE, 0.5, 0.5, 1.5);
        tick(1);
        // Neither the ally wolf nor the airborne zombie springs the trap.
        assertFalse(trap.m_213877_());
        assertFalse(wolf.m_21023_(ModEffects.STUN.get()));
        // Flung down at 3 a tick, it lands on the floor.
        assertEquals(0, flying.m_20186_(), 0.01);
        Zombie walker = zombie(1, 1);
        tick(1);
        assertTrue(trap.m_213877_());
        // The first enemy to walk onto it takes 2 damage, gets three effects, and leaves a block
        // of Blocks.f_50033_ where it stands.
        assertEquals(18, walker.m_21223_());
        assertTrue(walker.m_21023_(ModEffects.STUN.get()));
        assertTrue(walker.m_21023_(MobEffects.f_19610_));
        assertTrue(walker.m_21023_(MobEffects.f_19619_));
        assertTrue(level.m_8055_(walker.m_20183_()).m_60713_(Blocks.f_50033_));
    }

    @Test
    void anUntouchedTrapLastsThreeMinutes() {
        floor();
        tome(4, 64);
        cast(4);
        TrapEntity trap = level.m_45976_(TrapEntity.class, player.m_20191_().m_82377_(2, 2, 2)).get(0);
        // With the press's tick, 3599 more ticks leaves the trap one tick short of 3600; the next
        // tick removes it.
        tick(3599);
        assertFalse(trap.m_213877_());
        tick(1);
        assertTrue(trap.m_213877_());
    }

    @Test
    void theMasonRaisesVanishingPillarsAndLiftsTheCaster() {
        // Two layers of stone, 7 by 7, under the player.
        for (int y = -2; y <= -1; y++) for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
        // A poppy in one pillar's spot is replaced, while the stone at (-2, 1, 0) stays in its
        // pillar.
        level.m_7731_(new BlockPos(2, 0, 0), Blocks.POPPY.m_49966_(), 3);
        level.m_7731_(new BlockPos(-2, 1, 0), Blocks.f_50069_.m_49966_(), 3);
        // Over a hole two below its base no pillar rises.
        level.m_7731_(new BlockPos(0, -2, 2), Blocks.f_50016_.m_49966_(), 3);
        Zombie zombie = zombie(1.5, 0.5);
        tome(5, 64);
        cast(5);
        BlockState stone = ModBlocks.STONE.get().m_49966_();
        // Pillars four tall rise at (2, 0) and (-2, 0); at (2, 2) the column stops after three;
        // nothing rises over the hole at (0, 2).
        for (int y = 0; y < 4; y++) {
            assertEquals(stone, level.m_8055_(new BlockPos(2, y, 0)));
            assertEquals(y == 1 ? Blocks.f_50069_.m_49966_() : stone, level.m_8055_(new BlockPos(-2, y, 0)));
            assertEquals(y < 3 ? stone : Blocks.f_50016_.m_49966_(), level.m_8055_(new BlockPos(2, y, 2)));
            assertTrue(level.m_8055_(new BlockPos(0, y, 2)).m_60795_());
        }
        // The caster is lifted to y 5 and gets two effects; the zombie beside a pillar is stunned
        // and pushed more than 0.7 along +x.
        assertEquals(5, player.m_20186_());
        assertTrue(player.m_21023_(MobEffects.f_19591_));
        assertTrue(player.m_21023_(ModEffects.SHAKING.get()));
        assertTrue(zombie.m_21023_(ModEffects.STUN.get()));
        assertTrue(zombie.m_20185_() > 1.5 + 0.7);
        tick(200);
        // After 200 ticks the pillar block is at age 10, and 20 ticks later it is air.
        assertEquals(10, level.m_8055_(new BlockPos(2, 0, 0)).m_61143_(VanishingStoneBlock.AGE));
        tick(20);
        assertTrue(level.m_8055_(new BlockPos(2, 0, 0)).m_60795_());
    }

    @Test
    void theFishermanPullsTheTargetAndStunsIt() {
        tome(8, 64);
        Zombie zombie = zombie(0.5, 5.5);
        cast(8);
        // The target five blocks ahead is pulled 1.725 toward the caster, while the caster gets a
        // z velocity of -0.25, away from it.
        assertEquals(5.5 - 1.725, zombie.m_20189_(), 1e-6);
        assertTrue(zombie.m_21023_(ModEffects.STUN.get()));
        assertEquals(-0.25, player.m_20184_().f_82481_, 1e-6);
    }

    @Test
    void theShepherdSummonsThreeWolvesThatDefendTheCaster() {
        floor();
        tome(9, 64);
        cast(9);
        var wolves = level.m_45976_(SummonedWolf.class, player.m_20191_().m_82377_(3, 3, 3));
        assertEquals(3, wolves.size());
        for (SummonedWolf w : wolves) {
            assertSame(player, w.getSummoner());
            // The three wolves stand on a circle of radius 1.25 around the caster's position.
            assertEquals(1.25, Math.hypot(w.m_20185_() - 0.5, w.m_20189_() - 0.5), 1e-6);
            assertTrue(w.m_7307_(player));
        }
        // They defend their summoner: whoever hurts it becomes their target.
        Zombie attacker = spawn(EntityType.ZOMBIE, 0.5, 0, 6.5);
        player.m_6469_(player.m_269291_().m_269333_(attacker), 1);
        tick(1);
        for (SummonedWolf w : wolves) assertSame(attacker, w.m_5448_());
        // They run to it and bite for 2, together, so one bite counts; they bite again 20 ticks later.
        tick(20);
        assertEquals(18, attacker.m_21223_());
        tick(20);
        assertEquals(16, attacker.m_21223_());
    }

    @Test
    void theLeatherworkerStealsButSparesLegendaryWeapons() {
        tome(10, 64);
        Player other = server.join("Other");
        other.m_6034_(0.5, 0, 2.5);
        // Every slot but 0 holds a legendary glove, so the only thing that can be taken is the
        // stack in slot 0.
        for (int i = 1; i < 36; i++) other.m_150109_().m_6836_(i, new ItemStack(ModItems.GOLEM_GLOVE.get()));
        other.m_150109_().m_6836_(0, new ItemStack(Items.STONE));
        cast(10);
        assertTrue(said(player, "message.legendarymod.failed"));
        // A failed steal halves the cooldown: (40 + 800) / 2 = 420, less two ticks, gives 418.
        assertEquals((40 + 800) / 2 - 2, ability(player).getCooldown1(2));
        for (int i = 1; i < 36; i++) other.m_150109_().m_6836_(i, new ItemStack(Items.f_42383_));
        // The loop retries because a cast need not steal; it stops after the first theft of one
        // item.
        for (int i = 0; i < 20 && count(player, Items.f_42383_) == 0; i++) cast(10);
        assertEquals(1, count(player, Items.f_42383_));
        assertEquals(34, count(other, Items.f_42383_));
        // A thief with no room left finds what it steals at its feet.
        for (int i = 0; i < 36; i++) if (!player.m_150109_().m_8020_(i).m_150930_(ModItems.VILLAGER_BOOK.get()) && !player.m_150109_().m_8020_(i).m_150930_(Items.f_42616_))
            player.m_150109_().m_6836_(i, new ItemStack(ModItems.GOLEM_GLOVE.get()));
        for (int i = 0; i < 20 && count(other, Items.f_42383_) == 34; i++) cast(10);
        assertEquals(33, count(other, Items.f_42383_));
        // Exactly one dropped item of the stolen kind lies in the world.
        assertEquals(1, level.getAllEntities().stream().filter(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(Items.f_42383_)).count());
    }

    @Test
    void theSafeZoneHealsFriendsAndStopsAllHarm() {
        floor();
        tome(13, 64);
        cast(13);
        SafeZoneEntity zone = level.m_45976_(SafeZoneEntity.class, player.m_20191_().m_82377_(2, 2, 2)).get(0);
        Zombie zombie = zombie(2.5, 0.5);
        SummonedWolf wolf = new SummonedWolf(level, player);
        wolf.m_6034_(-1.5, 0, 0.5);
        level.m_7967_(wolf);
        // Regeneration first shows on the 49th tick after the zone appears, at amplifier 1 for the
        // caster and ally wolf but not the zombie.
        tick(48);
        assertFalse(player.m_21023_(MobEffects.f_19605_));
        tick(1);
        assertEquals(1, amp(player, MobEffects.f_19605_));
        assertEquals(1, amp(wolf, MobEffects.f_19605_));
        assertFalse(zombie.m_21023_(MobEffects.f_19605_));
        player.attack(zombie);
        // Inside the zone the player's hit does no damage.
        assertEquals(20, zombie.m_21223_());
        tick(250);
        // The zone lasts 251 more ticks; once it is gone, the same hit hurts.
        assertFalse(zone.m_213877_());
        tick(1);
        assertTrue(zone.m_213877_());
        player.attack(zombie);
        assertTrue(zombie.m_21223_() < 20);
    }

    @Test
    void withNoSpellTheTomeHitsHarderAndMayDropEmeralds() {
        tome(1, 0);
        Zombie zombie = zombie(0.5, 1.5);
        // With spell 1 selected, thirty kills drop nothing, and a hit does only 2.
        for (int i = 0; i < 30; i++) player.attack(zombie(0.5, 1.5));
        assertTrue(level.m_45976_(ItemEntity.class, zombie.m_20191_().m_82377_(2, 2, 2)).isEmpty());
        player.attack(zombie);
        assertEquals(18, zombie.m_21223_());
        // Spell 0 means no spell: a hit does 5, and a kill can drop one to three glowing emeralds.
        tome(0, 0);
        zombie = zombie(0.5, 1.5);
        player.attack(zombie);
        assertEquals(15, zombie.m_21223_());
        List<ItemEntity> drops = List.of();
        // Drops are random, so up to 100 fresh zombies are struck until one leaves something.
        for (int i = 0; i < 100 && drops.isEmpty(); i++) {
            player.attack(zombie = zombie(0.5, 1.5));
            drops = level.m_45976_(ItemEntity.class, zombie.m_20191_().m_82377_(2, 2, 2));
        }
        assertTrue(drops.size() >= 1 && drops.size() <= 3);
        for (ItemEntity drop : drops) assertTrue(drop.m_32055_().m_150930_(Items.f_42616_) && drop.hasGlowingTag());
    }
}
