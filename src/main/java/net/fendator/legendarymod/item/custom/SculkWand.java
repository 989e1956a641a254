/*
 * A sword-based wand with two keyed abilities that use cooldown slots 5 and 6 of the player's
 * ability capability. On the client, each inventory tick sends an ability packet when its key is
 * pressed, the player is not under SPECIAL_STUN and the wand is in the main hand. Separately,
 * holding it in either hand keeps a short MobEffects.f_19596_ effect applied. ability1 infects one
 * target found by Utils.findTarget with SCULK_INFECTION, and ability2 damages and infects every
 * qualifying entity within 5 blocks and gives the player a buff. Each sets its cooldown only when
 * something is affected and otherwise shows a red message.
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
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stats come straight from Config; unlike NetherSword, no stack state changes them.
 */
public class SculkWand extends SwordItem {
    private int cd1 = 1400;
    private int cd2 = 2200;

    public SculkWand(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Three sculk_wand description lines come before whatever the superclass appends.
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.sculk_wand1"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.sculk_wand2"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.sculk_wand3"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * The configured damage and speed are totals, so 1.0 and about 4.0 are subtracted before the
     * ADDITION modifiers are built; for example, a configured speed of 1.6 gives about -2.4.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if(slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.sculk_wand_damage - 1.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.sculk_wand_attack_speed - 4.000000095367431D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }

        return super.getAttributeModifiers(slot, stack);
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(data -> {
            // The keys exist only on the client, so only the client's tick reads them.
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                if (mainHand.m_150930_(this)) {
                    if (KeyBindingEvent.ABILITY1_KEY.m_90857_()) {
                        // Slot 5 pairs with ability1 and slot 6 with ability2, matching the
                        // indexes those methods add cooldowns to.
                        if (data.getCooldown(5) <= 0) {
                            ModMessages.sendToServer(new SendAbilityPacket(1, 5));
                        }
                    }
                    if (KeyBindingEvent.ABILITY2_KEY.m_90857_()) {
                        if (data.getCooldown(6) <= 0) {
                            ModMessages.sendToServer(new SendAbilityPacket(1, 6));
                        }
                    }
                }
            }
        });
        // This runs on both sides with no key or stun check. A 40-tick duration, re-applied on
        // each inventory tick while the wand is held, keeps the effect from lapsing, and it runs
        // out within 40 ticks after the wand leaves both hands. The ambient, visible and showIcon
        // flags are all false.
        if (mainHand.m_150930_(this) || offHand.m_150930_(this)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 0, false, false, false));
        }
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    public static void ability1(Level level, Player player, int cd) {
        // Searches with Utils.findTarget(player, 20, true). With no target the player sees
        // ability_no_target and no cooldown starts, so the key can be pressed again right away.
        LivingEntity livingEntity = Utils.findTarget(player, 20, true);
        if(livingEntity != null) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144212_, SoundSource.MASTER, 1.0F, 1.0f);
            // 600 ticks of SCULK_INFECTION at the default amplifier.
            livingEntity.m_7292_(new MobEffectInstance(ModEffects.SCULK_INFECTION.get(), 600));
            if (!level.f_46443_) {
                int particleCount = 24;
                float radius = 0.9f;
                for (int i = 0; i < particleCount; i++) {
                    // 360 / 24 divides exactly into 15 degrees, so 24 particles close a ring of
                    // radius 0.9 at the target's height.
                    double angle = Math.toRadians(360 / particleCount) * i;
                    double x = Math.cos(angle) * radius;
                    double z = Math.sin(angle) * radius;
                    Utils.spawnParticles(level, ParticleTypes.f_235898_, livingEntity.m_20182_().f_82479_ + x, livingEntity.m_20182_().f_82480_, livingEntity.m_20182_().f_82481_ + z, 3, 0, 0, 0, 0.1, false);
                }
            }
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(data -> {
                data.addCooldown(5, cd);
            });
        } else {
            player.m_5661_(Component.m_237115_("message.legendarymod.ability_no_target").m_130940_(ChatFormatting.RED), true);
        }
    }

    public static void ability2(Level level, Player player, int cd) {
        // This check counts the same entities within 5 blocks as the damage below, so the sound,
        // buff and cooldown apply only when someone is hit.
        if(!level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(5, 5, 5), (livingEntity) -> {return livingEntity != player && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(player, livingEntity);}).isEmpty()) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144212_, SoundSource.MASTER, 1.1F, 1.2f);
            // Damage, infection and particles happen only on the server, while the sound, the buff
            // and the cooldown run on whichever side calls this.
            if (!level.f_46443_) {
                player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82377_(5, 5, 5), (livingEntity) -> {return livingEntity != player && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(player, livingEntity);}).forEach(targetEntity -> {
                            // Each target takes 5.0 damage from the player's
                            // m_269291_().m_269425_() source and gets 600 ticks of
                            // SCULK_INFECTION.
                            targetEntity.m_6469_(player.m_269291_().m_269425_(), 5.0f);
                            targetEntity.m_7292_(new MobEffectInstance(ModEffects.SCULK_INFECTION.get(), 600));
                            int particleCount = 16;
                            float radius = 0.9f;
                            for (int i = 0; i < particleCount; i++) {
                                // 360.0 / 16 is 22.5 degrees, so the 16 particles close the
                                // circle.
                                double angle = Math.toRadians(360.0 / particleCount) * i;
                                double x = Math.cos(angle) * radius;
                                double z = Math.sin(angle) * radius;
                                Utils.spawnParticles(level, ParticleTypes.f_235898_, targetEntity.m_20182_().f_82479_ + x, targetEntity.m_20182_().f_82480_, targetEntity.m_20182_().f_82481_ + z, 2, 0, 0, 0, 0.1, false);
                            }
                        }
                );
            }
            // 200 ticks of MobEffects.f_19600_ at amplifier 0, given once however many entities
            // were hit.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0));
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(data -> {
                data.addCooldown(6, cd);
            });
        } else {
            // An empty area costs nothing: no sound, no buff and no cooldown.
            player.m_5661_(Component.m_237115_("message.legendarymod.no_target_in_range").m_130940_(ChatFormatting.RED), true);
        }
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }
}
