/*
 * Tests the mod's ender weapons: the sword, bow, scythe and spear. Each test holds a weapon,
 * presses an ability key, attacks or draws, and checks the entities spawned, mob health, effects,
 * and cooldown slots 13 to 16 of the ability capability. A static initializer adds a listener to
 * the global Forge event bus. The listener cancels ArrowLooseEvent while the static cancelLoose
 * flag is set, and the one test that sets it resets it in a finally block so later tests are not
 * affected. The helpers all, ally and shoot list or create entities in the inherited level.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.BlackHole;
import net.fendator.legendarymod.entity.custom.EnderArrow;
import net.fendator.legendarymod.entity.custom.EnderCrystalEntity;
import net.fendator.legendarymod.entity.custom.EnderSpearEntity;
import net.fendator.legendarymod.entity.custom.StarRainEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.custom.EnderBow;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import org.junit.jupiter.api.Test;

class EnderWeaponsTest extends HostTest {
    /**
     * Static because it is read by a listener registered once for the whole JVM, not once per test
     * world.
     */
    private static boolean cancelLoose;
    static {
        // Registered in the static initializer, so the many worlds opened by the tests do not add
        // duplicate listeners.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ArrowLooseEvent.class, e -> { if (cancelLoose) e.setCanceled(true); });
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Scans every entity in the level, projectiles included, and keeps those of the given
        // class.
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private Wolf ally(double x, double y, double z) {
        Wolf wolf = spawn(EntityType.WOLF, x, y, z);
        wolf.m_7105_(true);
        // Tamed and owned by the player, so the weapons should treat it as an ally.
        wolf.m_21816_(player.m_20148_());
        return wolf;
    }

    /** Draws the held bow for the given ticks and lets go; returns the arrow it shot, or null. */
    private AbstractArrow shoot(int ticks) {
        player.m_21120_(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
        tick(ticks);
        player.releaseUsingItem();
        List<AbstractArrow> arrows = all(AbstractArrow.class);
        // Takes the last arrow listed; null means the release shot nothing.
        return arrows.isEmpty() ? null : arrows.get(arrows.size() - 1);
    }

    @Test
    void dragonSwordHitGivesFireOfEnd() {
        hold(ModItems.ENDER_SWORD.get());
        Zombie zombie = spawn(EntityType.ZOMBIE, 0.5, 0, 2);
        player.attack(zombie);
        // A sword hit applies the effect for 85 ticks.
        assertEquals(85, zombie.m_21124_(ModEffects.FIRE_OF_END.get()).m_19557_());
    }

    @Test
    void blackHolePullsFoesAndBurstsAtItsCentreAfter100Ticks() {
        hold(ModItems.ENDER_SWORD.get());
        // The target stands on a block, so the pull is measured from where it was put.
        level.m_7731_(new BlockPos(0, -1, 6), Blocks.f_50069_.m_49966_(), 3);
        Zombie target = spawn(EntityType.ZOMBIE, 0.5, 0, 6.5);
        Zombie core = spawn(EntityType.ZOMBIE, 0.5, 2.5, 7);
        Wolf wolf = ally(1.5, 2.5, 6.5);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        BlackHole hole = all(BlackHole.class).get(0);
        assertEquals(new Vec3(0.5, 3.75, 6.5).toString(), hole.m_20182_().toString());
        // Slot 16 holds the sword's cooldown, 1998 after the press's tick.
        assertEquals(1998, ability(player).getCooldown(16));
        // The target is yanked towards a point a block under the hole (give or take one); the ally only falls.
        Vec3 pull = target.m_20184_();
        assertTrue(pull.f_82480_ > 1.7 && pull.f_82480_ < 3.8 && Math.abs(pull.f_82479_) <= 1 && Math.abs(pull.f_82481_) <= 1, pull.toString());
        assertEquals(0, wolf.m_20184_().f_82479_);
        assertEquals(0, wolf.m_20184_().f_82481_);
        tick(98);
        // The burst comes on the 100th tick after the cast, taking 12.5 from each foe, 20 down to
        // 7.5.
        assertEquals(20, core.m_21223_());
        tick(1);
        assertEquals(7.5F, core.m_21223_());
        assertEquals(85, core.m_21124_(ModEffects.FIRE_OF_END.get()).m_19557_());
        // Pulled into it, the target is caught in the burst too.
        assertEquals(7.5F, target.m_21223_());
        assertEquals(wolf.m_21233_(), wolf.m_21223_());
        assertTrue(hole.m_213877_());
    }

    @Test
    void failedCastsShowAMessageAndCostNothing() {
        hold(ModItems.ENDER_SWORD.get());
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        // Nothing is in view on the first press.
        assertEquals("message.legendarymod.ability_no_target", lastActionBar());
        // A wall hides the mob from the ray.
        spawn(EntityType.ZOMBIE, 0.5, 0, 6.5);
        for (int y = 0; y < 3; y++) level.m_7731_(new BlockPos(0, y, 3), Blocks.f_50069_.m_49966_(), 3);
        // This second sword press, with the view blocked by the wall, adds a second no-target
        // message.
        press(KeyBindingEvent.ABILITY1_KEY);
        hold(ModItems.ENDER_BOW.get());
        tick(1);
        press(KeyBindingEvent.BOW_ABILITY1_KEY);
        // Three no-target messages in all: two from the sword and one from the bow's star rain.
        assertEquals(3, player.actionBarMessages.stream().filter(m -> m.getString().equals("message.legendarymod.ability_no_target")).count());
        assertTrue(all(BlackHole.class).isEmpty() && all(StarRainEntity.class).isEmpty());
        hold(ModItems.ENDER_SCYTHE.get());
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        assertEquals("message.legendarymod.ground", lastActionBar());
        assertTrue(all(EnderCrystalEntity.class).isEmpty());
        // None of the failed casts started a cooldown.
        for (int slot : new int[] {13, 14, 16}) assertEquals(0, ability(player).getCooldown(slot));
    }

    @Test
    void enderAspectShootsEnderArrowsThatBringTheShooterWhereTheyLand() {
        ItemStack bow = hold(ModItems.ENDER_BOW.get());
        // A wall four high at z 8 stops the arrow close by.
        for (int y = 0; y < 4; y++) level.m_7731_(new BlockPos(0, y, 8), Blocks.f_50069_.m_49966_(), 3);
        AbstractArrow arrow = shoot(20);
        assertInstanceOf(EnderArrow.class, arrow);
        // A full 20-tick draw gives a speed of about 3 and a critical arrow, and puts the bow on
        // item cooldown.
        assertEquals(3, arrow.m_20184_().m_82553_(), 0.1);
        assertTrue(arrow.isCritArrow());
        assertTrue(player.m_36335_().m_41519_(bow.m_41720_()));
        tick(3);
        assertTrue(arrow.m_213877_());
        // The arrow is gone and the shooter is now where it landed, near z 8; the Minecraft
        // instance's player field agrees.
        assertEquals(8, player.m_20189_(), 0.1);
        assertEquals(0.5, player.m_20185_(), 0.2);
        assertEquals(8, minecraft.f_91074_.m_20189_(), 0.1);
    }

    @Test
    void theToggleKeySwitchesToPlainArrowsAndShortOrCancelledDrawsShootNothing() {
        ItemStack bow = hold(ModItems.ENDER_BOW.get());
        tick(1);
        // The toggle switches the ender aspect off and puts slot 15 at 158.
        press(KeyBindingEvent.BOW_ABILITY2_KEY);
        assertFalse(EnderBow.getActive2Tag(bow));
        assertEquals(158, ability(player).getCooldown(15));
        // A two-tick draw is too short to shoot.
        assertNull(shoot(2));
        cancelLoose = true;
        try {
            // A cancelled release shoots nothing even after a full draw.
            assertNull(shoot(20));
        } finally {
            cancelLoose = false;
        }
        // Toggled off, a half draw shoots a plain arrow that cannot be picked up and leaves the
        // bow off cooldown.
        AbstractArrow arrow = shoot(10);
        assertInstanceOf(Arrow.class, arrow);
        assertEquals(AbstractArrow.Pickup.DISALLOWED, arrow.f_36705_);
        assertFalse(player.m_36335_().m_41519_(bow.m_41720_()));
    }

    @Test
    void starRainStunsAroundTheTargetAndDropsStarsDealing18() {
        floor();
        hold(ModItems.ENDER_BOW.get());
        LivingEntity target = spawn(EntityType.f_217015_, 0.5, 0, 6.5);
        // One zombie two blocks from the target falls inside the stun area; the other, six blocks
        // away, does not.
        Zombie near = spawn(EntityType.ZOMBIE, 2.5, 0, 6.5), far = spawn(EntityType.ZOMBIE, 6.5, 0, 6.5);
        tick(1);
        press(KeyBindingEvent.BOW_ABILITY1_KEY);
        assertTrue(target.m_21023_(ModEffects.STUN.get()) && near.m_21023_(ModEffects.STUN.get()));
        assertFalse(far.m_21023_(ModEffects.STUN.get()) || player.m_21023_(ModEffects.STUN.get()));
        // One star over the target and one ring each of 4, 6, 8, 10 and 12.
        assertEquals(1 + 40, all(StarRainEntity.class).size());
        // Slot 14 holds the star rain's cooldown.
        assertEquals(1398, ability(player).getCooldown(14));
        tick(40);
        // After 40 ticks every star has fallen, and the target has lost 18.
        assertEquals(target.m_21233_() - 18, target.m_21223_());
        assertTrue(all(StarRainEntity.class).isEmpty());
    }

    @Test
    void scytheRaisesCrystalRingsThatHurtFoesOnce() {
        floor();
        hold(ModItems.ENDER_SCYTHE.get());
        // The inner zombie stands on the first ring, 1.325 from the caster; the outer one is 2.7
        // away.
        Zombie inner = spawn(EntityType.ZOMBIE, 0.5 + 1.325, 0, 0.5), outer = spawn(EntityType.ZOMBIE, 0.5 - 2.7, 0, 0.5);
        Wolf wolf = ally(0.5, 0, 0.5 + 1.325);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        // The first ring has six crystals; slot 13 reads 1198.
        assertEquals(6, all(EnderCrystalEntity.class).size());
        assertEquals(1198, ability(player).getCooldown(13));
        // The wider ring of ten rises 400 ms, eight server ticks, after the cast (the press's tick is the first).
        tick(6);
        assertEquals(6, all(EnderCrystalEntity.class).size());
        tick(1);
        assertEquals(6 + 10, all(EnderCrystalEntity.class).size());
        tick(1);
        // The inner ring hurts for 6 only on the ninth tick, and the ally and caster stay unhurt.
        assertEquals(20, inner.m_21223_());
        tick(1);
        assertEquals(14, inner.m_21223_());
        assertEquals(wolf.m_21233_(), wolf.m_21223_());
        assertEquals(player.m_21233_(), player.m_21223_());
        tick(10);
        // The outer zombie is hit by the wider ring.
        assertEquals(14, outer.m_21223_());
        tick(40);
        // The inner zombie is not hurt again, and all crystals are gone after these 40 ticks.
        assertEquals(14, inner.m_21223_());
        assertTrue(all(EnderCrystalEntity.class).isEmpty());
    }

    @Test
    void scytheHitsSometimesRaiseACrystalUnderTheTarget() {
        hold(ModItems.ENDER_SCYTHE.get());
        Zombie zombie = spawn(EntityType.ZOMBIE, 0.5, 0, 2);
        for (int i = 0; i < 400; i++) {
            // Clearing hurt immunity and restoring health lets each of the 400 hits count and roll
            // for a crystal.
            zombie.invulnerableTime = 0;
            zombie.m_21153_(20);
            player.attack(zombie);
        }
        List<EnderCrystalEntity> crystals = all(EnderCrystalEntity.class);
        // The bounds are loose because raising a crystal is random.
        assertTrue(crystals.size() > 0 && crystals.size() < 200, "" + crystals.size());
        // The crystal starts 1.6 below the struck mob's feet and belongs to the player.
        assertEquals(new Vec3(0.5, -1.6, 2).toString(), crystals.get(0).m_20182_().toString());
        assertSame(player, crystals.get(0).getOwner());
    }

    @Test
    void aCrystalRaisedByAScytheHitHurtsTheStruckMob() {
        floor();
        hold(ModItems.ENDER_SCYTHE.get());
        Zombie zombie;
        do {
            // Each attempt clears earlier zombies, so the one kept is the one struck last.
            all(Zombie.class).forEach(Zombie::m_146870_);
            zombie = spawn(EntityType.ZOMBIE, 0.5, 0, 2);
            player.attack(zombie);
        } while (all(EnderCrystalEntity.class).isEmpty());
        float afterTheHit = zombie.m_21223_();
        tick(11);
        // Within 11 ticks, the crystal takes 6 from the mob it rose under.
        assertEquals(afterTheHit - 6, zombie.m_21223_());
    }

    @Test
    void enderFaultDropsSpearsThatDeal6() {
        floor();
        hold(ModItems.ENDER_SPEAR.get());
        Zombie zombie = spawn(EntityType.ZOMBIE, 3.5, 0, 0.5);
        tick(1);
        press(KeyBindingEvent.ABILITY1_KEY);
        EnderSpearEntity spear = all(EnderSpearEntity.class).get(0);
        // The spear appears about five blocks up.
        assertEquals(5, spear.m_20186_(), 0.1);
        tick(15);
        // By tick 15 it has hit the zombie for 6.
        assertEquals(14, zombie.m_21223_());
        // It falls on through the mob, sticks in the floor and is gone after 25 ticks there.
        tick(30);
        assertFalse(spear.m_213877_());
        tick(5);
        assertTrue(spear.m_213877_());
    }
}
