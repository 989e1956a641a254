/*
 * Declares adjustable damage and attack-speed numbers for the mod's weapons as a ForgeConfigSpec,
 * then copies the loaded values into plain public static doubles that other code can read
 * directly. Each setting is a pair of fields: a private DoubleValue that records its key, file
 * comment, default and 0 to 100000 range on the shared BUILDER, and a public double mirror that
 * onLoad fills. All definitions must be added to BUILDER before SPEC is built. SPEC must also be
 * registered with Forge and loaded before onLoad can read anything, so until the first config
 * event every mirror holds 0.0.
 */
package net.fendator.legendarymod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = LegendaryMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * One builder shared by every definition below; each defineInRange call adds one key to it,
     * and build() at the bottom turns everything added so far into SPEC.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Mirror fields like this one are plain doubles rather than the DoubleValue handle, so readers
     * need no spec lookup; they are filled by onLoad and hold 0.0 before the first config event.
     */
    public static double lost_soul_damage;
    /**
     * defineInRange takes key, default, minimum and maximum: here the default is 7 and accepted
     * values run from 0 to 100000, and the comment text is written above the key in the config
     * file.
     */
    private static final ForgeConfigSpec.DoubleValue LOST_SOUL_DAMAGE = BUILDER
            .comment("Lost Soul damage")
            .defineInRange("lost_soul_damage", 7d, 0d, 100000d);
    public static double lost_soul_attack_speed;
    private static final ForgeConfigSpec.DoubleValue LOST_SOUL_ATTACK_SPEED = BUILDER
            .comment("\nLost Soul attack speed")
            .defineInRange("lost_soul_attack_speed", 1.8d, 0d, 100000d);

    public static double warden_sword_damage;
    private static final ForgeConfigSpec.DoubleValue WARDEN_SWORD_DAMAGE = BUILDER
            .comment("\n\nWarden Sword damage")
            .defineInRange("warden_sword_damage", 10d, 0d, 100000d);
    public static double warden_sword_attack_speed;
    private static final ForgeConfigSpec.DoubleValue WARDEN_SWORD_ATTACK_SPEED = BUILDER
            .comment("\nWarden Sword attack speed")
            .defineInRange("warden_sword_attack_speed", 1.6d, 0d, 100000d);

    public static double soul_reaper_damage;
    private static final ForgeConfigSpec.DoubleValue SOUL_REAPER_DAMAGE = BUILDER
            .comment("\n\nSoul Reaper damage")
            .defineInRange("soul_reaper_damage", 9d, 0d, 100000d);
    public static double soul_reaper_attack_speed;
    private static final ForgeConfigSpec.DoubleValue SOUL_REAPER_ATTACK_SPEED = BUILDER
            .comment("\nSoul Reaper attack speed")
            .defineInRange("soul_reaper_attack_speed", 1.2d, 0d, 100000d);

    public static double sculk_wand_damage;
    private static final ForgeConfigSpec.DoubleValue SCULK_WAND_DAMAGE = BUILDER
            .comment("\n\nSculk Wand damage")
            .defineInRange("sculk_wand_damage", 5d, 0d, 100000d);
    public static double sculk_wand_attack_speed;
    private static final ForgeConfigSpec.DoubleValue SCULK_WAND_ATTACK_SPEED = BUILDER
            .comment("\nSculk Wand attack speed")
            .defineInRange("sculk_wand_attack_speed", 1.2d, 0d, 100000d);

    public static double hellfire_sword_damage;
    private static final ForgeConfigSpec.DoubleValue HELLFIRE_SWORD_DAMAGE = BUILDER
            .comment("\n\nHellfire Sword damage")
            .defineInRange("hellfire_sword_damage", 10d, 0d, 100000d);
    public static double hellfire_sword_attack_speed;
    private static final ForgeConfigSpec.DoubleValue HELLFIRE_SWORD_ATTACK_SPEED = BUILDER
            .comment("\nHellfire Sword attack speed")
            .defineInRange("hellfire_sword_attack_speed", 1.6d, 0d, 100000d);
    /**
     * Hellfire Sword is the only weapon with a second damage and speed pair, the _charge values,
     * defaulting to 20 damage and 1.8 speed against its plain 10 and 1.6.
     */
    public static double hellfire_sword_damage_charge;
    private static final ForgeConfigSpec.DoubleValue HELLFIRE_SWORD_DAMAGE_CHARGE = BUILDER
            .comment("\nHellfire Sword damage charge")
            .defineInRange("hellfire_sword_damage_charge", 20d, 0d, 100000d);
    public static double hellfire_sword_attack_speed_charge;
    private static final ForgeConfigSpec.DoubleValue HELLFIRE_SWORD_ATTACK_SPEED_CHARGE = BUILDER
            .comment("\nHellfire Sword attack speed charge")
            .defineInRange("hellfire_sword_attack_speed_charge", 1.8d, 0d, 100000d);

    public static double rift_damage;
    private static final ForgeConfigSpec.DoubleValue RIFT_DAMAGE = BUILDER
            .comment("\n\nRift damage")
            .defineInRange("rift_damage", 11d, 0d, 100000d);
    public static double rift_attack_speed;
    private static final ForgeConfigSpec.DoubleValue RIFT_ATTACK_SPEED = BUILDER
            .comment("\nRift attack speed")
            .defineInRange("rift_attack_speed", 1d, 0d, 100000d);

    public static double dead_legion_halberd_damage;
    private static final ForgeConfigSpec.DoubleValue DEAD_LEGION_HALBERD_DAMAGE = BUILDER
            .comment("\n\nDead Legion Halberd damage")
            .defineInRange("dead_legion_halberd_damage", 13d, 0d, 100000d);
    public static double dead_legion_halberd_attack_speed;
    private static final ForgeConfigSpec.DoubleValue DEAD_LEGION_HALBERD_ATTACK_SPEED = BUILDER
            .comment("\nDead Legion Halberd attack speed")
            .defineInRange("dead_legion_halberd_attack_speed", 0.8d, 0d, 100000d);

    public static double blazing_shield_damage;
    private static final ForgeConfigSpec.DoubleValue BLAZING_SHIELD_DAMAGE = BUILDER
            .comment("\n\nBlazing Shield damage")
            .defineInRange("blazing_shield_damage", 5d, 0d, 100000d);
    public static double blazing_shield_attack_speed;
    private static final ForgeConfigSpec.DoubleValue BLAZING_SHIELD_ATTACK_SPEED = BUILDER
            .comment("\nBlazing Shield attack speed")
            .defineInRange("blazing_shield_attack_speed", 1.2d, 0d, 100000d);

    public static double ender_fault_damage;
    private static final ForgeConfigSpec.DoubleValue ENDER_FAULT_DAMAGE = BUILDER
            .comment("\n\nEnder Fault damage")
            .defineInRange("ender_fault_damage", 9d, 0d, 100000d);
    public static double ender_fault_attack_speed;
    private static final ForgeConfigSpec.DoubleValue ENDER_FAULT_ATTACK_SPEED = BUILDER
            .comment("\nEnder Fault attack speed")
            .defineInRange("ender_fault_attack_speed", 1.4d, 0d, 100000d);

    public static double ender_scythe_damage;
    private static final ForgeConfigSpec.DoubleValue ENDER_SCYTHE_DAMAGE = BUILDER
            .comment("\n\nEnder Scythe damage")
            .defineInRange("ender_scythe_damage", 9d, 0d, 100000d);
    public static double ender_scythe_attack_speed;
    private static final ForgeConfigSpec.DoubleValue ENDER_SCYTHE_ATTACK_SPEED = BUILDER
            .comment("\nEnder Scythe attack speed")
            .defineInRange("ender_scythe_attack_speed", 1.2d, 0d, 100000d);

    public static double dragon_sword_damage;
    private static final ForgeConfigSpec.DoubleValue DRAGON_SWORD_DAMAGE = BUILDER
            .comment("\n\nDragon Sword damage")
            .defineInRange("dragon_sword_damage", 9d, 0d, 100000d);
    public static double dragon_sword_attack_speed;
    private static final ForgeConfigSpec.DoubleValue DRAGON_SWORD_ATTACK_SPEED = BUILDER
            .comment("\nDragon Sword attack speed")
            .defineInRange("dragon_sword_attack_speed", 1.6d, 0d, 100000d);

    public static double shadow_dagger_damage;
    /**
     * The key string, not the field name, is what gets stored in the file, so renaming
     * shadow_dagger_damage would separate it from values already saved under the old key.
     */
    private static final ForgeConfigSpec.DoubleValue SHADOW_DAGGER_DAMAGE = BUILDER
            .comment("\n\nDagger of Shadow damage")
            .defineInRange("shadow_dagger_damage", 7d, 0d, 100000d);
    public static double shadow_dagger_attack_speed;
    private static final ForgeConfigSpec.DoubleValue SHADOW_DAGGER_ATTACK_SPEED = BUILDER
            .comment("\nDagger of Shadow attack speed")
            .defineInRange("shadow_dagger_attack_speed", 1.75d, 0d, 100000d);

    public static double enchanted_tome_damage;
    private static final ForgeConfigSpec.DoubleValue ENCHANTED_TOME_DAMAGE = BUILDER
            .comment("\n\nEnchanted Tome damage")
            .defineInRange("enchanted_tome_damage", 2d, 0d, 100000d);
    public static double enchanted_tome_attack_speed;
    private static final ForgeConfigSpec.DoubleValue ENCHANTED_TOME_ATTACK_SPEED = BUILDER
            .comment("\nEnchanted Tome attack speed")
            .defineInRange("enchanted_tome_attack_speed", 1.2d, 0d, 100000d);

    public static double golem_glove_damage;
    private static final ForgeConfigSpec.DoubleValue GOLEM_GLOVE_DAMAGE = BUILDER
            .comment("\n\nGolem Glove damage")
            .defineInRange("golem_glove_damage", 12d, 0d, 100000d);
    public static double golem_glove_attack_speed;
    private static final ForgeConfigSpec.DoubleValue GOLEM_GLOVE_ATTACK_SPEED = BUILDER
            .comment("\nGolem Glove attack speed")
            .defineInRange("golem_glove_attack_speed", 0.9d, 0d, 100000d);

    /**
     * Copies every spec value into its mirror with get(), reading through the DoubleValue handles,
     * so it only gives useful numbers once SPEC is registered and loaded. Forge posts
     * ModConfigEvent subtypes for both the first load and later reloads, so edits to the file also
     * reach the mirrors. A weapon added above needs a matching line here, or its mirror stays 0.0.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        lost_soul_damage = LOST_SOUL_DAMAGE.get();
        lost_soul_attack_speed = LOST_SOUL_ATTACK_SPEED.get();

        warden_sword_damage = WARDEN_SWORD_DAMAGE.get();
        warden_sword_attack_speed = WARDEN_SWORD_ATTACK_SPEED.get();

        soul_reaper_damage = SOUL_REAPER_DAMAGE.get();
        soul_reaper_attack_speed = SOUL_REAPER_ATTACK_SPEED.get();

        sculk_wand_damage = SCULK_WAND_DAMAGE.get();
        sculk_wand_attack_speed = SCULK_WAND_ATTACK_SPEED.get();

        // Hellfire Sword is read as four values, including both _charge entries, unlike the two
        // per weapon elsewhere.
        hellfire_sword_damage = HELLFIRE_SWORD_DAMAGE.get();
        hellfire_sword_attack_speed = HELLFIRE_SWORD_ATTACK_SPEED.get();
        hellfire_sword_damage_charge = HELLFIRE_SWORD_DAMAGE_CHARGE.get();
        hellfire_sword_attack_speed_charge = HELLFIRE_SWORD_ATTACK_SPEED_CHARGE.get();

        rift_damage = RIFT_DAMAGE.get();
        rift_attack_speed = RIFT_ATTACK_SPEED.get();

        dead_legion_halberd_damage = DEAD_LEGION_HALBERD_DAMAGE.get();
        dead_legion_halberd_attack_speed = DEAD_LEGION_HALBERD_ATTACK_SPEED.get();

        blazing_shield_damage = BLAZING_SHIELD_DAMAGE.get();
        blazing_shield_attack_speed = BLAZING_SHIELD_ATTACK_SPEED.get();

        ender_fault_damage = ENDER_FAULT_DAMAGE.get();
        ender_fault_attack_speed = ENDER_FAULT_ATTACK_SPEED.get();

        ender_scythe_damage = ENDER_SCYTHE_DAMAGE.get();
        ender_scythe_attack_speed = ENDER_SCYTHE_ATTACK_SPEED.get();

        dragon_sword_damage = DRAGON_SWORD_DAMAGE.get();
        dragon_sword_attack_speed = DRAGON_SWORD_ATTACK_SPEED.get();

        shadow_dagger_damage = SHADOW_DAGGER_DAMAGE.get();
        shadow_dagger_attack_speed = SHADOW_DAGGER_ATTACK_SPEED.get();

        enchanted_tome_damage = ENCHANTED_TOME_DAMAGE.get();
        enchanted_tome_attack_speed = ENCHANTED_TOME_ATTACK_SPEED.get();

        golem_glove_damage = GOLEM_GLOVE_DAMAGE.get();
        golem_glove_attack_speed = GOLEM_GLOVE_ATTACK_SPEED.get();
    }

    /**
     * Built last because static fields initialise in textual order: placed above the definitions,
     * build() would run before any defineInRange call and the spec would hold no keys.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();
}
