/*
 * A single-method interface that supplies a LivingEntity on demand, so a lambda can implement it.
 */
package net.fendator.legendarymod.utils;

import net.minecraft.world.entity.LivingEntity;

public interface OwnerGetter {
    LivingEntity get();
}
