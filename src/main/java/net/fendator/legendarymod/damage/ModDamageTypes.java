/*
 * Builds damage sources of the mod's own push_attack damage type. PUSH_ATTACK is the registry key
 * for legendarymod:push_attack, and causePushAttack looks that key up again in the attacker's
 * level each time it is called.
 */
package net.fendator.legendarymod.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ModDamageTypes {

    public static final ResourceKey<DamageType> PUSH_ATTACK = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("legendarymod", "push_attack"));

    /**
     * Reads the damage type registry through the attacker's level and takes the holder for
     * PUSH_ATTACK. The Optional get() throws if that registry is absent, and attacker must be
     * non-null because its level is read first. The attacker goes in as the first entity argument
     * and the caster as the second.
     */
    public static DamageSource causePushAttack(Entity attacker, LivingEntity caster) {
        return new DamageSource(attacker.m_9236_().m_9598_()
                .m_6632_(Registries.f_268580_).get().m_246971_(PUSH_ATTACK), attacker, caster);
    }
}
