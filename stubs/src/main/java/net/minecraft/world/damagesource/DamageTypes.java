// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageTypes: plain, only what legendarymod uses.
package net.minecraft.world.damagesource;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
// The vanilla damage types the stand-in uses, and the registry that holds them (data-driven ones are added by the host).
public class DamageTypes {
    /**
     * Filled in code here; in Minecraft damage types load from data packs and this class holds
     * only their keys.
     */
    public static final MappedRegistry<DamageType> REGISTRY = new MappedRegistry<>(Registries.f_268580_);
    public static final ResourceKey<DamageType> IN_FIRE = register("in_fire", "inFire", 0.1f);
    public static final ResourceKey<DamageType> FALL = register("fall", "fall", 0);
    public static final ResourceKey<DamageType> GENERIC = register("generic", "generic", 0);
    public static final ResourceKey<DamageType> GENERIC_KILL = register("generic_kill", "genericKill", 0);
    public static final ResourceKey<DamageType> MAGIC = register("magic", "magic", 0);
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", "indirectMagic", 0);
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob", 0.1f);
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player", 0.1f);
    public static final ResourceKey<DamageType> ARROW = register("arrow", "arrow", 0.1f);
    public static final ResourceKey<DamageType> TRIDENT = register("trident", "trident", 0.1f);
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion", "explosion", 0.1f);
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = register("player_explosion", "explosion.player", 0.1f);
    private static ResourceKey<DamageType> register(String id, String msgId, float exhaustion) {
        ResourceLocation location = new ResourceLocation(id);
        REGISTRY.register(location, new DamageType(msgId, exhaustion));
        return ResourceKey.m_135785_(Registries.f_268580_, location);
    }
}
