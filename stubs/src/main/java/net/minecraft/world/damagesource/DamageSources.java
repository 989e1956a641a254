// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSources: plain, only what legendarymod uses.
package net.minecraft.world.damagesource;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
public class DamageSources {
    private final Registry<DamageType> damageTypes;
    public DamageSources(RegistryAccess access) {
        damageTypes = access.m_6632_(Registries.f_268580_).get();
    }
    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(damageTypes.m_246971_(key), direct, causing);
    }
    /**
     * Each call here builds a new source; Minecraft keeps one instance each for in-fire, fall,
     * magic and generic-kill, so two calls compare equal with == only there.
     */
    public DamageSource m_269387_() { return source(DamageTypes.IN_FIRE, null, null); }
    public DamageSource m_268989_() { return source(DamageTypes.FALL, null, null); }
    public DamageSource m_269425_() { return source(DamageTypes.MAGIC, null, null); }
    public DamageSource m_287172_() { return source(DamageTypes.GENERIC_KILL, null, null); }
    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource m_269075_(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity shooter) { return source(DamageTypes.ARROW, arrow, shooter); }
    public DamageSource m_269525_(Entity trident, @Nullable Entity thrower) { return source(DamageTypes.TRIDENT, trident, thrower); }
    // An explosion with both a direct and a causing entity is the player kind, as in the game.
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
        return source(direct != null && causing != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }
}
