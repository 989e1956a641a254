/*
 * Defines a sword-type weapon that summons EnderCrystalEntity rings around its wielder and
 * sometimes under struck targets. On the f_46443_ side, each inventory tick sends
 * SendAbilityPacket(1, 13) when ABILITY1_KEY is active, this item is in the main hand and cooldown
 * slot 13 is at or below zero. ability1 writes its cooldown to that same slot 13, so the two
 * indices must stay equal. ability1 and the hit hook both spawn crystals through crystal, which
 * offsets from an anchor entity while crediting a separate owner.
 */
package net.fendator.legendarymod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.EnderCrystalEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.DelayedTask;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnderScythe extends SwordItem {
    private int cd1 = 1200;
    public EnderScythe(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }
    /**
     * Adds the four ender_scythe description keys before the inherited call, so they come ahead of
     * whatever it appends.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237115_("description.legendarymod.ender_scythe1"));
        components.add(Component.m_237115_("description.legendarymod.ender_scythe2"));
        components.add(Component.m_237115_("description.legendarymod.ender_scythe3"));
        components.add(Component.m_237115_("description.legendarymod.ender_scythe4"));
        super.m_7373_(stack, level, components, flag);
    }
    /**
     * Only the main hand gets values read from Config on each call, and every other slot falls
     * back to the inherited modifiers. Both are ADDITION modifiers: damage is ender_scythe_damage
     * minus 1, so a configured 10 yields +9, and speed is ender_scythe_attack_speed minus
     * 4.000000095367431.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(@NotNull EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.ender_scythe_damage-1, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.ender_scythe_attack_speed-4.000000095367431, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    /**
     * Tests the main-hand stack rather than the ticked stack, so whether a request is sent depends
     * only on what is held.
     */
    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);

        // Client side: request the ability from the server while the key is held and it is off cooldown
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            // A SPECIAL_STUN effect blocks the request whatever the key and cooldown state.
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                if (mainHand.m_150930_(this)) {
                    if (KeyBindingEvent.ABILITY1_KEY.m_90857_()) {
                        // Index 13 must match the addCooldown index in ability1, and a cooldown of
                        // exactly zero already counts as ready.
                        if (ability.getCooldown(13)<=0)
                            ModMessages.sendToServer(new SendAbilityPacket(1, 13));

                    }
                }
            }
        });
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }


    /**
     * Without m_20096_ this only shows the red ground message and sets no cooldown, so the player
     * can retry at once. With m_20096_, crystals spawn only when the level is not f_46443_, but
     * the cooldown cd is added on either side.
     */
    public static void ability1(Level pLevel, Player pPlayer, int cd) {

        if (pPlayer.m_20096_()) {
            if (!pLevel.f_46443_) {
                float radius = 1.325f;
                int count = 6;

                // One crystal at each of the 6 positions.
                for (int i = 0; i < count; i++) {
                    // 360 / count is integer division, giving 60-degree steps. For i = 1 the
                    // offset is x = cos 60° × 1.325 ≈ 0.66 and z = sin 60° × 1.325 ≈ 1.15, placed
                    // 1.6 below the player's m_20186_.
                    double theta = Math.toRadians(360 / count) * i;
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    crystal(pLevel, pPlayer, x, z, -1.6, pPlayer);
                }

                // Pitch is 0.85 divided by (0.4·r + 0.8), where r comes from m_188501_; r = 0.5
                // makes the divisor 1.0 and the pitch exactly 0.85.
                pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11865_, SoundSource.MASTER, 0.9F, 0.85F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));

                // Second, wider ring of crystals after a short delay
                // This runs about 400 ms (eight server ticks) later on the server tick through
                // DelayedTask, so the player may have moved by then.
                DelayedTask.runAfterSeconds(new Runnable() {
                    @Override
                    public void run() {
                        // Ten crystals sit at 36-degree steps (360 / 10) on a 2.7 radius, 1.7
                        // below the anchor; i = 0 lands at x = 2.7, z = 0.
                        float radius = 2.7f;
                        int count = 10;

                        for (int i = 0; i < count; i++) {
                            double theta = Math.toRadians(360 / count) * i;
                            double x = Math.cos(theta) * radius;
                            double z = Math.sin(theta) * radius;

                            crystal(pLevel, pPlayer, x, z, -1.7, pPlayer);
                        }
                    }
                }, 0.4f, true);
            }
            pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                ability.addCooldown(13, cd);
            });
        } else {
            pPlayer.m_5661_(Component.m_237115_("message.legendarymod.ground").m_130940_(ChatFormatting.RED), true);
        }

    }

    /**
     * nextInt(100) yields 0 to 99, so the 15 values below 15 give a 15% chance per hit of one
     * crystal straight under the target, owned by the attacker. The sound plays at the attacker,
     * and the inherited result is returned either way.
     */
    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        int roll = new Random().nextInt(100);
        if (roll < 15) {
            crystal(pAttacker.m_9236_(), pTarget, 0, 0, -1.6, pAttacker);
            pAttacker.m_9236_().m_6263_(null, pAttacker.m_20185_(), pAttacker.m_20186_(), pAttacker.m_20189_(), SoundEvents.f_11865_, SoundSource.MASTER, 0.65F, 0.85F / (pAttacker.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    /**
     * Spawns one crystal at the anchor entity's position plus the given offsets, using the
     * anchor's m_146908_ but passing owner separately. This lets the hit hook place a crystal
     * under the target while crediting the attacker.
     */
    private static void crystal(Level pLevel, LivingEntity entity, double x, double z, double y, LivingEntity owner) {
        pLevel.m_7967_(new EnderCrystalEntity(pLevel, entity.m_20185_() + x, entity.m_20186_() + y, entity.m_20189_() + z, entity.m_146908_(), -8, owner, false));
    }

    /**
     * Returns false for every stack instead of the inherited result.
     */
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }

}
