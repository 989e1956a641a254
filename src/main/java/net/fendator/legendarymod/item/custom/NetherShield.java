/*
 * Adds a shield item with config-driven main-hand damage and speed, a fire ring shown while it is
 * in use, and a key-bound self-buff ability. During use, particles are drawn every sixth tick and
 * nearby valid entities get m_20254_(2). The client's inventory tick sends a SendAbilityPacket for
 * cooldown slot 9 when the shield is in either hand. The static ability1 applies six effects for
 * 160 ticks, restores hunger and starts that cooldown.
 */
package net.fendator.legendarymod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class NetherShield  extends ShieldItem {

    private int cd1 = 1600;

    public NetherShield(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The four blazing_shield lines are added ahead of whatever super appends.
        components.add(Component.m_237115_("description.legendarymod.blazing_shield1"));
        components.add(Component.m_237115_("description.legendarymod.blazing_shield2"));
        components.add(Component.m_237115_("description.legendarymod.blazing_shield3"));
        components.add(Component.m_237115_("description.legendarymod.blazing_shield4"));
        super.m_7373_(stack, level, components, flag);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // This follows the hammer's scheme: Config.blazing_shield_damage minus one, and the attack
        // speed config minus the same constant, both applied as ADDITION.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Weapon modifier",
                            Config.blazing_shield_damage - 1, AttributeModifier.Operation.ADDITION));
            builder.put(
                    Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier",
                            Config.blazing_shield_attack_speed - 4.000000095367431, AttributeModifier.Operation.ADDITION)
            );
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        // f_19797_ % 6 == 0 limits the ring to every sixth tick of the holder's counter rather
        // than every use tick.
        if(!level.m_5776_() && livingEntity.f_19797_ % 6 == 0) {
            int count = 36;
            float radius = 1.6f;
            for (int i = 0; i < count; i++) {
                // 360/36 is exactly 10 degrees in integer division, so 36 particles close a ring
                // of radius 1.6 just above the feet.
                double theta = Math.toRadians(360/count) * i;
                double x = Math.cos(theta) * radius;
                double z = Math.sin(theta) * radius;
                Utils.spawnParticles(level, ParticleTypes.f_123744_, livingEntity.m_20182_().f_82479_ + x, livingEntity.m_20182_().f_82480_ + 0.08,
                        livingEntity.m_20182_().f_82481_ + z, 1, 0.0, 0.0, 0.0, 0.0075, false);
            }
        }

        // 16 is a squared distance, meaning under 4 blocks horizontally as measured by
        // Utils.horizontalDistanceSqr.
        int radiusSqr = 16;
        // An entity must both intersect the box (the holder's bounds grown 0.8 sideways and 2
        // vertically) and pass the horizontal distance test. This part has no side check, unlike
        // the particles.
        livingEntity.m_9236_().m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82377_(0.8d, 2d, 0.8d),
                        entity -> entity != livingEntity && Utils.horizontalDistanceSqr(entity, livingEntity) < radiusSqr &&
                                entity.m_6087_() && !entity.m_5833_() && !Utils.shouldHealEntity(livingEntity, entity))
                .forEach(entity -> entity.m_20254_(2));
        super.m_5929_(level, livingEntity, stack, remainingUseDuration);
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            if(level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                // Either hand counts here, unlike the hammer, which needs the main hand.
                if ((mainHand.m_150930_(this) || offHand.m_150930_(this)) && KeyBindingEvent.SHIELD_KEY.m_90857_() &&
                        ability.getCooldown(9) <= 0) {
                    // Slot 9 matches the getCooldown check above and the addCooldown in ability1.
                    ModMessages.sendToServer(new SendAbilityPacket(1, 9));
                }
            }
        });
        //Тушит игрока, пока щит находится в инвентаре
        if(player.m_6060_()) player.m_20095_();

        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    /**
     * Способность: накладывает на игрока набор эффектов на 160 тиков и восполняет голод
     */
    public static void ability1(Level level, Player player, int cd) {
        // 160 ticks is 8 seconds at the standard 20 ticks per second. Every effect below is
        // created with its three boolean flags set to false.
        int time = 160;
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, time, 2,false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, time, 0,false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, time, 1, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, time, 0,false, false, false));
        // SPECIAL_STUN on the user also blocks the key checks in both items' onInventoryTick,
        // since they test for it before sending any ability packet. So no ability key works while
        // this buff lasts.
        player.m_7292_(new MobEffectInstance(ModEffects.SPECIAL_STUN.get(), time, 0,false, false, false));
        player.m_7292_(new MobEffectInstance(ModEffects.PROTECTIVE_FLAME.get(), time,
                0, false, false, false));
        // This restores 4 hunger with a saturation modifier of 4.0.
        player.m_36324_().m_38707_(4, 4.0F);
        // There is no target check here, so every call sets the slot 9 cooldown.
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability ->
                ability.addCooldown(9, cd));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

}
