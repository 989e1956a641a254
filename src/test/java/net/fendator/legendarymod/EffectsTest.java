/*
 * Checks each custom effect on the server: sculk infection spreading and its kill threshold, stun
 * on mobs and its change on players, protective flame, bloodlust's base values, ender fault, fire
 * of end's damage rate and clouding mind's retargeting. Effects are applied through give and the
 * server is advanced with tick before reading health, attributes, blocks or targets.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.EnderSpearEntity;
import net.fendator.legendarymod.utils.goals.GenericHurtByTargetGoal;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class EffectsTest extends HostTest {
    private static void give(LivingEntity e, MobEffect effect, int duration, int amplifier) {
        e.m_7292_(new MobEffectInstance(effect, duration, amplifier));
    }

    private static double value(LivingEntity e, Attribute a) { return e.m_21051_(a).m_22135_(); }

    /**
     * Reads the block at y -1, just below the entities' spawn height of 0.
     */
    private Block block(int x, int z) { return level.m_8055_(new BlockPos(x, -1, z)).m_60734_(); }

    @Test
    void sculkInfectionTurnsTheGroundToSculkAndKillsAtItsThreshold() {
        floor();
        // Four neighbours of (5, 5); after the death only the dirt at (6, 5) turns, while
        // obsidian, poppy and bedrock stay.
        level.m_7731_(new BlockPos(5, -1, 4), Blocks.OBSIDIAN.m_49966_(), 3);
        level.m_7731_(new BlockPos(5, -1, 6), Blocks.POPPY.m_49966_(), 3);
        level.m_7731_(new BlockPos(4, -1, 5), Blocks.BEDROCK.m_49966_(), 3);
        level.m_7731_(new BlockPos(6, -1, 5), Blocks.DIRT.m_49966_(), 3);
        Zombie zombie = spawn(EntityType.ZOMBIE, 5.5, 0, 5.5);
        give(zombie, ModEffects.SCULK_INFECTION.get(), 100, 0);
        // At 8 health the zombie survives the tick, at 7 it dies.
        zombie.m_21153_(8);
        tick(1);
        assertTrue(zombie.m_6084_());
        // The first tick turns the centre into f_50069_, the death turns it into f_220855_.
        assertEquals(Blocks.f_50069_, block(5, 5));
        zombie.m_21153_(7);
        tick(1);
        assertFalse(zombie.m_6084_());
        assertEquals(Blocks.f_220855_, block(5, 5));
        assertEquals(Blocks.f_220855_, block(6, 5));
        assertEquals(Blocks.OBSIDIAN, block(5, 4));
        assertEquals(Blocks.POPPY, block(5, 6));
        assertEquals(Blocks.BEDROCK, block(4, 5));
        // Above 100 max health the threshold is 5 % (25 of 500) or 10.
        level.m_7731_(new BlockPos(-5, -1, -6), Blocks.f_50016_.m_49966_(), 3);
        Warden warden = spawn(EntityType.f_217015_, -5.5, 0, -5.5);
        give(warden, ModEffects.SCULK_INFECTION.get(), 100, 0);
        warden.m_21153_(26);
        tick(1);
        assertTrue(warden.m_6084_());
        warden.m_21153_(25);
        tick(1);
        assertFalse(warden.m_6084_());
        assertEquals(Blocks.f_220855_, block(-6, -6));
        assertEquals(Blocks.f_50016_, block(-5, -6));
    }

    @Test
    void stunFreezesAMobAndDropsItsTargetUntilItEnds() {
        Warden warden = spawn(EntityType.f_217015_, 3.5, 0, 0.5);
        // Priority 1 and a predicate that is always false; the test then takes the first wrapped
        // goal as this one.
        warden.f_21346_.m_25352_(1, new GenericHurtByTargetGoal(warden, e -> false));
        tick(1);
        player.attack(warden);
        tick(1);
        WrappedGoal goal = warden.f_21346_.m_148105_().iterator().next();
        assertTrue(goal.isRunning());
        warden.m_6274_().m_21882_(MemoryModuleType.f_26372_, player, 100);
        // The memory entry and the m_21335_ call give the warden a target to lose under the stun.
        warden.m_21335_(player);
        assertEquals(player, warden.m_5448_());
        give(warden, ModEffects.STUN.get(), 16, 0);
        // Applied without a tick, the stun sets these attributes at once to 0 and 10; they are
        // back at 0.3 and 30 after its 16 ticks.
        assertEquals(0, value(warden, Attributes.f_22279_));
        assertEquals(10, value(warden, Attributes.f_22281_));
        assertNull(warden.m_5448_());
        assertNull(warden.m_21214_());
        assertFalse(goal.isRunning());
        assertTrue(warden.m_6274_().m_21952_(MemoryModuleType.f_26372_).isEmpty());
        tick(16);
        assertFalse(warden.m_21023_(ModEffects.STUN.get()));
        assertEquals(0.3, value(warden, Attributes.f_22279_), 1e-9);
        assertEquals(30, value(warden, Attributes.f_22281_));
    }

    @Test
    void stunOnAPlayerBecomesSpecialStunOnItsNextTick() {
        give(player, ModEffects.STUN.get(), 40, 1);
        assertEquals(0, value(player, Attributes.f_22283_));
        tick(1);
        assertFalse(player.m_21023_(ModEffects.STUN.get()));
        MobEffectInstance stun = player.m_21124_(ModEffects.SPECIAL_STUN.get());
        assertEquals(1, stun.m_19564_());
        // 40 less the one tick gives 39; the amplifier 1 is kept.
        assertEquals(39, stun.m_19557_());
        assertFalse(stun.isVisible());
        // The attribute read as f_22283_ goes from 0 under STUN to 4 under SPECIAL_STUN, and
        // f_22279_ reads 0.1.
        assertEquals(4, value(player, Attributes.f_22283_));
        assertEquals(0.1, value(player, Attributes.f_22279_), 1e-9);
    }

    @Test
    void protectiveFlameLiftsItsHolderAndBurnsAndPushesFoes() {
        Zombie near = spawn(EntityType.ZOMBIE, 2.5, 0, 0.5), far = spawn(EntityType.ZOMBIE, 6.5, 0, 0.5);
        give(player, ModEffects.PROTECTIVE_FLAME.get(), 20, 0);
        // Applying the effect lifts the holder to y 1.2 and turns off gravity before any tick.
        assertEquals(1.2, player.m_20186_(), 1e-9);
        assertTrue(player.isNoGravity());
        tick(1);
        assertTrue(near.m_6060_());
        // The near zombie moves from 2.5 to 2.6 along x and to 0.01 on y; the far one at 6.5 and
        // the holder do not burn.
        assertEquals(2.6, near.m_20185_(), 1e-9);
        assertEquals(0.01, near.m_20186_(), 1e-9);
        assertFalse(far.m_6060_());
        assertFalse(player.m_6060_());
        tick(19);
        assertFalse(player.m_21023_(ModEffects.PROTECTIVE_FLAME.get()));
        assertFalse(player.isNoGravity());
        // After 20 ticks in all, the effect is gone, gravity is back and f_19591_ is left with 50
        // ticks.
        assertEquals(50, player.m_21124_(MobEffects.f_19591_).m_19557_());
    }

    @Test
    void bloodlustShiftsBaseValuesAndPutsThemBack() {
        give(player, ModEffects.BLOODLUST.get(), 300, 0);
        // Worked shifts: max health 20 to 14 with health at 14, attack base 1 to 3, 4 to 4.05, and
        // 0.1 to 0.1175; removal puts each back.
        assertEquals(14, player.m_21233_());
        assertEquals(14, player.m_21223_());
        assertEquals(3, player.m_21051_(Attributes.f_22281_).m_22115_());
        assertEquals(4.05, player.m_21051_(Attributes.f_22283_).m_22115_(), 1e-9);
        assertEquals(0.1175, player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
        player.m_21195_(ModEffects.BLOODLUST.get());
        assertEquals(20, player.m_21233_());
        assertEquals(1, player.m_21051_(Attributes.f_22281_).m_22115_());
        assertEquals(4, player.m_21051_(Attributes.f_22283_).m_22115_(), 1e-9);
        assertEquals(0.1, player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
    }

    @Test
    void enderFaultStunsFoesInReachAndDropsASpearEveryFiftyTicks() {
        floor();
        Zombie near = spawn(EntityType.ZOMBIE, 3.5, 0, 0.5), far = spawn(EntityType.ZOMBIE, 0.5, 0, 12.5);
        give(player, ModEffects.ENDER_FAULT.get(), 100, 0);
        tick(1);
        assertTrue(near.m_21023_(ModEffects.STUN.get()));
        assertFalse(far.m_21023_(ModEffects.STUN.get()));
        assertFalse(player.m_21023_(ModEffects.SPECIAL_STUN.get()));
        // The near zombie's box grown by 6 on y finds the single spear, at y 5 and owned by the
        // player.
        List<EnderSpearEntity> spears = level.m_45976_(EnderSpearEntity.class, near.m_20191_().m_82377_(0, 6, 0));
        assertEquals(1, spears.size());
        assertEquals(5, spears.get(0).m_20186_(), 1e-9);
        assertEquals(player, spears.get(0).m_19749_());
        tick(20);
        assertFalse(near.m_21023_(ModEffects.STUN.get()));
        tick(30);
        // The stun from tick 1 is gone by tick 21 and back by tick 51, fifty ticks after the
        // first.
        assertTrue(near.m_21023_(ModEffects.STUN.get()));
    }

    @Test
    void fireOfEndDealsOneEveryTwentyOneTicks() {
        Zombie zombie = spawn(EntityType.ZOMBIE, 3.5, 0, 0.5);
        give(zombie, ModEffects.FIRE_OF_END.get(), 85, 0);
        tick(85);
        // Ticks 21, 42, 63 and 84 fall within 85, so 4 damage: 20 to 16.
        assertEquals(16, zombie.m_21223_());
        assertFalse(zombie.m_21023_(ModEffects.FIRE_OF_END.get()));
    }

    @Test
    void cloudingMindMakesAMobTargetAnotherMob() {
        Zombie clouded = spawn(EntityType.ZOMBIE, 3.5, 0, 0.5), other = spawn(EntityType.ZOMBIE, 3.5, 0, 5.5);
        give(clouded, ModEffects.CLOUDING_MIND.get(), 200, 0);
        // Up to 60 ticks, and at no tick may the zombie target the player.
        for (int i = 0; i < 60 && clouded.m_5448_() != other; i++) {
            tick(1);
            assertNotEquals(player, clouded.m_5448_());
        }
        assertEquals(other, clouded.m_5448_());
    }
}
