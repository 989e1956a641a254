/*
 * Declares the mod's entity types through one deferred register under the "legendarymod" namespace
 * and connects them to an event bus. Each field holds a supplier that builds its type only when
 * the register fires. The supplier pairs a constructor with a mob category, two size values and
 * the same id used for registration. Call register with the bus so the types are created and the
 * two summoned mobs receive attribute sets.
 */
package net.fendator.legendarymod.entity;

import net.fendator.legendarymod.entity.custom.BlackHole;
import net.fendator.legendarymod.entity.custom.EnderArrow;
import net.fendator.legendarymod.entity.custom.EnderCrystalEntity;
import net.fendator.legendarymod.entity.custom.EnderSpearEntity;
import net.fendator.legendarymod.entity.custom.FireFaultEntity;
import net.fendator.legendarymod.entity.custom.SculkWandProjectile;
import net.fendator.legendarymod.entity.custom.StarRainEntity;
import net.fendator.legendarymod.entity.custom.SummonedSkeleton;
import net.fendator.legendarymod.entity.custom.SummonedWolf;
import net.fendator.legendarymod.entity.pillager_update.ModExplosion;
import net.fendator.legendarymod.entity.pillager_update.SafeZoneEntity;
import net.fendator.legendarymod.entity.pillager_update.TrapEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Every field below adds to this register during static initialisation, before
     * register(eventBus) hands it to the bus, and each id ends up in the legendarymod namespace.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "legendarymod");

    /**
     * Black hole is a MISC type with size values 1 and 1, and BlackHole::new matches the
     * (EntityType, Level) constructor that the built type calls when one is spawned or loaded.
     */
    public static final RegistryObject<EntityType<BlackHole>> BLACK_HOLE =
            ENTITY_TYPES.register("black_hole", () -> EntityType.Builder.<BlackHole>m_20704_(BlackHole::new, MobCategory.MISC)
                    .m_20699_(1,1).m_20712_("black_hole"));

    public static final RegistryObject<EntityType<SculkWandProjectile>> SCULK_WAND_PROJECTILE =
            ENTITY_TYPES.register("sculk_wand_projectile", () -> EntityType.Builder.<SculkWandProjectile>m_20704_(SculkWandProjectile::new, MobCategory.MISC)
                    .m_20699_(1.3f, 1.3f).m_20712_("sculk_wand_projectile"));

    public static final RegistryObject<EntityType<EnderArrow>> ENDER_ARROW =
            ENTITY_TYPES.register("ender_arrow", () -> EntityType.Builder.<EnderArrow>m_20704_(EnderArrow::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("ender_arrow"));

    public static final RegistryObject<EntityType<EnderSpearEntity>> ENDER_SPEAR_ENTITY =
            ENTITY_TYPES.register("ender_spear_entity", () -> EntityType.Builder.<EnderSpearEntity>m_20704_(EnderSpearEntity::new, MobCategory.MISC)
                    .m_20699_(0.65f, 0.65f).m_20712_("ender_spear_entity"));

    /**
     * Summoned skeleton uses the MONSTER category instead of MISC, and as a living type it also
     * needs the attribute set added in register.
     */
    public static final RegistryObject<EntityType<SummonedSkeleton>> SUMMONED_SKELETON =
            ENTITY_TYPES.register("summoned_skeleton", () -> EntityType.Builder.<SummonedSkeleton>m_20704_(SummonedSkeleton::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f).m_20712_("summoned_skeleton"));

    public static final RegistryObject<EntityType<EnderCrystalEntity>> ENDER_CRYSTAL = ENTITY_TYPES.register("ender_crystal",
            () -> EntityType.Builder.<EnderCrystalEntity>m_20704_(EnderCrystalEntity::new, MobCategory.MISC)
                    .m_20699_(0.9f, 0.9f).m_20712_("ender_crystal"));

    public static final RegistryObject<EntityType<FireFaultEntity>> FIRE_FAULT = ENTITY_TYPES.register("fire_fault",
            () -> EntityType.Builder.<FireFaultEntity>m_20704_(FireFaultEntity::new, MobCategory.MISC)
                    .m_20699_(0.55f, 0.75f).m_20712_("fire_fault"));

    public static final RegistryObject<EntityType<StarRainEntity>> STAR_RAIN =
            ENTITY_TYPES.register("star_rain", () -> EntityType.Builder.<StarRainEntity>m_20704_(StarRainEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("star_rain"));

    /**
     * Trap, safe zone and explosion pass zero for both size values, so their bounds have no width
     * or height.
     */
    public static final RegistryObject<EntityType<TrapEntity>> TRAP = ENTITY_TYPES.register("trap",
            () -> EntityType.Builder.<TrapEntity>m_20704_(TrapEntity::new, MobCategory.MISC)
                    .m_20699_(0f, 0f).m_20712_("trap"));

    public static final RegistryObject<EntityType<SafeZoneEntity>> SAFE_ZONE = ENTITY_TYPES.register("safe_zone",
            () -> EntityType.Builder.<SafeZoneEntity>m_20704_(SafeZoneEntity::new, MobCategory.MISC)
                    .m_20699_(0f, 0f).m_20712_("safe_zone"));

    public static final RegistryObject<EntityType<ModExplosion>> EXPLOSION = ENTITY_TYPES.register("explosion",
            () -> EntityType.Builder.<ModExplosion>m_20704_(ModExplosion::new, MobCategory.MISC)
                    .m_20699_(0f, 0f).m_20712_("explosion"));

    /**
     * Summoned wolf passes a lambda instead of a constructor reference and uses the CREATURE
     * category, and its attributes are likewise supplied in register.
     */
    public static final RegistryObject<EntityType<SummonedWolf>> SUMMONED_WOLF = ENTITY_TYPES.register("summoned_wolf", () -> EntityType.Builder.<SummonedWolf>m_20704_(
                    (type, level) -> new SummonedWolf(type, level), MobCategory.CREATURE)
            .m_20699_(0.6F, 0.85F).m_20712_("summoned_wolf"));

    /**
     * Call this once during mod setup with the bus the deferred register should listen on, or none
     * of these types is created and the get() calls have nothing to return.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
        // get() runs inside the listener when the event fires, after registration has filled the
        // objects, not during this call, and the skeleton receives the attribute set built from
        // AbstractSkeleton's static builder.
        eventBus.addListener((EntityAttributeCreationEvent event) -> event.put(SUMMONED_SKELETON.get(), AbstractSkeleton.m_32166_().m_22265_()));
        // The wolf likewise receives Wolf's attribute set, so the two living types here are the
        // ones that get registered attributes.
        eventBus.addListener((EntityAttributeCreationEvent event) -> event.put(SUMMONED_WOLF.get(), Wolf.m_30425_().m_22265_()));
    }
}
