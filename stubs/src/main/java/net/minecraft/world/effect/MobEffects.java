// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffects: the vanilla effects legendarymod uses, registered with their ids.
package net.minecraft.world.effect;

import java.util.UUID;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    // slowness, mining fatigue and strength use the UUIDs the mod's STUN effect also uses, so the modifiers replace each other as in the game
    public static final MobEffect f_19596_ = reg("speed", MobEffectCategory.BENEFICIAL, 3402751).m_19472_(Attributes.f_22279_, uuid("speed"), 0.2, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19597_ = reg("slowness", MobEffectCategory.HARMFUL, 9154528).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19598_ = reg("haste", MobEffectCategory.BENEFICIAL, 14270531).m_19472_(Attributes.f_22283_, uuid("haste"), 0.1, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19599_ = reg("mining_fatigue", MobEffectCategory.HARMFUL, 4866583).m_19472_(Attributes.f_22283_, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1, Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19600_ = reg("strength", MobEffectCategory.BENEFICIAL, 16762624).m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3, Operation.ADDITION);
    public static final MobEffect f_19604_ = reg("nausea", MobEffectCategory.HARMFUL, 5578058);
    public static final MobEffect f_19605_ = reg("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19606_ = reg("resistance", MobEffectCategory.BENEFICIAL, 9520880);
    public static final MobEffect f_19607_ = reg("fire_resistance", MobEffectCategory.BENEFICIAL, 14981690);
    public static final MobEffect f_19610_ = reg("blindness", MobEffectCategory.HARMFUL, 2039587);
    public static final MobEffect f_19612_ = reg("hunger", MobEffectCategory.HARMFUL, 5797459);
    public static final MobEffect f_19613_ = reg("weakness", MobEffectCategory.HARMFUL, 4738376).m_19472_(Attributes.f_22281_, uuid("weakness"), -4, Operation.ADDITION);
    public static final MobEffect f_19614_ = reg("poison", MobEffectCategory.HARMFUL, 8889187);
    public static final MobEffect f_19615_ = reg("wither", MobEffectCategory.HARMFUL, 7561558);
    public static final MobEffect f_19619_ = reg("glowing", MobEffectCategory.NEUTRAL, 9740385);
    public static final MobEffect f_19591_ = reg("slow_falling", MobEffectCategory.BENEFICIAL, 15978425);

    /**
     * Speed, haste and weakness get name-derived UUIDs here instead of Minecraft's fixed ones, so
     * their modifier UUIDs differ from the game's.
     */
    private static String uuid(String id) { return UUID.nameUUIDFromBytes(("effect." + id).getBytes()).toString(); }
    private static MobEffect reg(String id, MobEffectCategory category, int color) {
        return BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation(id), new MobEffect(category, color));
    }
}
