/*
 * Checks the server's combat hooks by hitting fresh zombies and comparing lost health: the
 * halberd's armour bonus, no targeting near a safe zone, true invisibility's hiding and one-time
 * dagger boost, mark's bonus on the next damage, and bloodlust healing.
 */
package net.fendator.legendarymod;

import static org.junit.jupiter.api.Assertions.*;

import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.ModEntities;
import net.fendator.legendarymod.item.ModItems;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CombatHandlersTest extends HostTest {
    private static void give(LivingEntity e, MobEffect effect, int amplifier) {
        e.m_7292_(new MobEffectInstance(effect, 200, amplifier));
    }

    /** What the player's hit takes from a fresh zombie. */
    private float hit(Zombie zombie) {
        player.attack(zombie);
        // 20 is a fresh zombie's full health, so the result is the hit's damage only if the zombie
        // has not been hurt before.
        return 20 - zombie.m_21223_();
    }

    private Zombie zombie() { return spawn(EntityType.ZOMBIE, 1.5, 0, 1.5); }

    @Test
    void halberdAddsAFifthOfTheTargetsArmour() {
        hold(ModItems.NETHER_HALBERD.get());
        Zombie bare = zombie(), armoured = zombie();
        bare.m_21051_(Attributes.f_22284_).m_22100_(0);
        armoured.m_21051_(Attributes.f_22284_).m_22100_(10);
        // Armour 10 against 0: a fifth of 10 is the 2 extra damage.
        assertEquals(2, hit(armoured) - hit(bare), 1e-5);
    }

    @Test
    void nothingIsTargetedNearASafeZone() {
        spawn(ModEntities.SAFE_ZONE.get(), 5.5, 0, 5.5);
        // The zombie inside stands 2 blocks from the zone along x, the one outside 7.
        Zombie inside = spawn(EntityType.ZOMBIE, 7.5, 0, 5.5), outside = spawn(EntityType.ZOMBIE, 12.5, 0, 5.5);
        inside.m_6710_(player);
        assertNull(inside.m_5448_());
        outside.m_6710_(player);
        assertEquals(player, outside.m_5448_());
    }

    @Test
    void trueInvisibilityHidesFromMobsAndBoostsTheDaggerOnce() {
        hold(ModItems.PILLAGER_DAGGER.get());
        float base = hit(zombie());
        Zombie watcher = zombie();
        give(player, ModEffects.TRUE_INVISIBILITY.get(), 0);
        watcher.m_6710_(player);
        assertNull(watcher.m_5448_());
        // Multipliers for amplifiers 0 to 4; amplifier 4 gets 1, no boost. Each hit ends the
        // effect, so it is given again every round.
        float[] factors = {1.1F, 1.2F, 1.3F, 1.5F, 1};
        for (int amplifier = 0; amplifier < factors.length; amplifier++) {
            give(player, ModEffects.TRUE_INVISIBILITY.get(), amplifier);
            assertEquals(base * factors[amplifier], hit(zombie()), 1e-4);
            assertFalse(player.m_21023_(ModEffects.TRUE_INVISIBILITY.get()));
        }
        // Any other weapon gets no bonus, but the hit still ends the effect.
        player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
        float bare = hit(zombie());
        give(player, ModEffects.TRUE_INVISIBILITY.get(), 3);
        assertEquals(bare, hit(zombie()), 1e-4);
        assertFalse(player.m_21023_(ModEffects.TRUE_INVISIBILITY.get()));
        watcher.m_6710_(player);
        // Without the effect the watcher can target the player again.
        assertEquals(player, watcher.m_5448_());
    }

    @Test
    void markAddsSixToTheNextDamageOnly() {
        Zombie zombie = zombie();
        give(zombie, ModEffects.MARK.get(), 0);
        zombie.m_6469_(zombie.m_269291_().m_269425_(), 1);
        // 20 minus 1 and MARK's 6 leaves 13.
        assertEquals(13, zombie.m_21223_());
        assertFalse(zombie.m_21023_(ModEffects.MARK.get()));
        tick(10);
        zombie.m_6469_(zombie.m_269291_().m_269425_(), 1);
        // Ten ticks later the same 1 damage takes only 1: the mark was used up.
        assertEquals(12, zombie.m_21223_());
    }

    @Test
    void bloodlustHealsFromTheFinalDamageOfItsHolder() {
        give(player, ModEffects.BLOODLUST.get(), 0);
        player.m_21153_(10);
        Zombie zombie = zombie();
        give(zombie, ModEffects.MARK.get(), 0);
        // 1 + 2 attack damage, then MARK's 6: 9 dealt, 7.5 % of it healed.
        assertEquals(9, hit(zombie));
        // 10 plus 7.5 % of 9, which is 0.675, gives 10.675.
        assertEquals(10.675, player.m_21223_(), 1e-5);
    }
}
