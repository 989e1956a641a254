package net.fendator.legendarymod.utils;

import net.fendator.legendarymod.effect.custom.SummonTimer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * A creature raised by a player's ability: it sides with its summoner and leaves when its time is
 * up.
 */
public interface MagicSummon {
    /**
     * May return null. isAlliedHelper then treats the summon as having no friends.
     */
    LivingEntity getSummoner();

    void onUnSummon();

    /**
     * The summoner and whatever is allied to it, its other summons included, are friends.
     */
    default boolean isAlliedHelper(Entity entity) {
        LivingEntity summoner = getSummoner();
        // The test runs one way only: it asks whether entity counts the summoner as an ally.
        return summoner != null && (entity == summoner || entity.m_7307_(summoner));
    }

    /**
     * The timer sits on the summon itself, which runs out with it, so nothing is left to count
     * down on the summoner's side.
     */
    default void onRemovedHelper(Entity entity, SummonTimer timer) {
    }
}
