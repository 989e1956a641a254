/*
 * Declares every custom status effect of the mod in one DeferredRegister under the legendarymod
 * namespace. Each field registers a supplier, so the effect objects are built only when Forge
 * fires the registry event, after register(eventBus) has attached MOB_EFFECTS to the mod bus.
 * Callers reach the instances through the RegistryObject fields. Colors are packed RGB ints,
 * written either as hex literals or parsed from hex strings.
 */
package net.fendator.legendarymod.effect;

import net.fendator.legendarymod.effect.custom.BloodlustEffect;
import net.fendator.legendarymod.effect.custom.CloudingMindEffect;
import net.fendator.legendarymod.effect.custom.DisorientationEffect;
import net.fendator.legendarymod.effect.custom.EnderFault;
import net.fendator.legendarymod.effect.custom.EventEffect;
import net.fendator.legendarymod.effect.custom.FireOfEnd;
import net.fendator.legendarymod.effect.custom.MarkEffect;
import net.fendator.legendarymod.effect.custom.ProtectiveFlame;
import net.fendator.legendarymod.effect.custom.SculkInfectionEffect;
import net.fendator.legendarymod.effect.custom.SpecialStunEffect;
import net.fendator.legendarymod.effect.custom.StunEffect;
import net.fendator.legendarymod.effect.custom.SummonTimer;
import net.fendator.legendarymod.effect.custom.TrueInvisibility;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    /**
     * Every entry below is registered on this one instance, and each name passed to register must
     * be unique within it.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
            "legendarymod");

    public static final RegistryObject<MobEffect> SCULK_INFECTION =  MOB_EFFECTS.register("sculk_infection",
            () -> new SculkInfectionEffect(MobEffectCategory.HARMFUL, 0x0A5B6B));

    /**
     * Three attribute modifiers ride on the effect. MULTIPLY_TOTAL scales the final value by one
     * plus the amount, so -1 multiplies f_22279_ and f_22283_ by zero. The ADDITION on f_22281_
     * subtracts 20 before any multipliers apply. The fixed UUID strings let the game find and
     * remove exactly these modifiers when the effect ends, so they must stay distinct and
     * unchanged.
     */
    public static final RegistryObject<MobEffect> STUN =  MOB_EFFECTS.register("stun",
            () -> new StunEffect(MobEffectCategory.HARMFUL, 0xD3AA1D)
                    .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -1f,
                            AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22283_, "55FCED67-E92A-486E-9800-B47F202C4386", -1f,
                    AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", -20f,
                            AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEffect> SPECIAL_STUN =  MOB_EFFECTS.register("special_stun",
            () -> new SpecialStunEffect(MobEffectCategory.HARMFUL, 0xD3AA1D));

    /**
     * TextColor.m_131268_ parses the hex string, and m_131265_ returns it as the same kind of int
     * that the literal colors use. PROTECTIVE_FLAME, BLOODLUST and MARK share this one value.
     */
    public static final RegistryObject<MobEffect> PROTECTIVE_FLAME =  MOB_EFFECTS.register("protective_flame",
            () -> new ProtectiveFlame(MobEffectCategory.BENEFICIAL, TextColor.m_131268_("#ff3838").m_131265_()));

    public static final RegistryObject<MobEffect> TRUE_INVISIBILITY =  MOB_EFFECTS.register("true_invisibility",
            () -> new TrueInvisibility(MobEffectCategory.BENEFICIAL, 0xFFFFFF));

    public static final RegistryObject<MobEffect> BLOODLUST =  MOB_EFFECTS.register("bloodlust",
            () -> new BloodlustEffect(MobEffectCategory.BENEFICIAL, TextColor.m_131268_("#ff3838").m_131265_()));

    public static final RegistryObject<MobEffect> MARK =  MOB_EFFECTS.register("mark",
            () -> new MarkEffect(MobEffectCategory.HARMFUL, TextColor.m_131268_("#ff3838").m_131265_()));

    public static final RegistryObject<MobEffect> ENDER_FAULT =  MOB_EFFECTS.register("ender_fault",
            () -> new EnderFault(MobEffectCategory.BENEFICIAL, 0xE901E9));

    /**
     * The field is typed as SummonTimer rather than MobEffect, so get() hands callers the subclass
     * without a cast.
     */
    public static final RegistryObject<SummonTimer> RAISE_DEAD_TIMER =  MOB_EFFECTS.register("raise_dead_timer",
            () -> new SummonTimer(MobEffectCategory.BENEFICIAL, 0xBEA925));

    public static final RegistryObject<MobEffect> FIRE_OF_END =  MOB_EFFECTS.register("fire_of_end",
            () -> new FireOfEnd(MobEffectCategory.HARMFUL, TextColor.m_131268_("#d91bd9").m_131265_()));

    /**
     * EventEffect adds nothing beyond MobEffect's defaults, so this entry has no tick behavior of
     * its own.
     */
    public static final RegistryObject<MobEffect> SHAKING =  MOB_EFFECTS.register("shaking",
            () -> new EventEffect(MobEffectCategory.HARMFUL, 0xFFFFFF));

    public static final RegistryObject<MobEffect> CLOUDING_MIND =  MOB_EFFECTS.register("clouding_mind",
            () -> new CloudingMindEffect(MobEffectCategory.HARMFUL, 0xB88F));

    public static final RegistryObject<MobEffect> DISORIENTATION =  MOB_EFFECTS.register("disorientation",
            () -> new DisorientationEffect(MobEffectCategory.HARMFUL, 0xFFFFFF));

    /**
     * Call this with the mod event bus during mod construction. Until then none of the suppliers
     * above run, and get() on any of these fields fails.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
