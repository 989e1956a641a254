/*
 * Defines a sword-type weapon that burns struck targets with FIRE_OF_END and whose ability places
 * a BlackHole above an entity found by Utils.raycastForEntity from the wielder. On the f_46443_
 * side, the inventory tick sends SendAbilityPacket(1, 16) when ABILITY1_KEY is active, this item
 * is in the main hand, the wielder lacks SPECIAL_STUN and cooldown slot 16 is at or below zero.
 * ability1 depends on findTarget and writes cooldown slot 16 only when a target exists.
 */
package net.fendator.legendarymod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.BlackHole;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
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
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

public class EnderSword extends SwordItem {
    private int cd1 = 2000;
    public EnderSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }
    /**
     * Adds the three dragon_sword description keys ahead of the inherited lines.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237115_("description.legendarymod.dragon_sword1"));
        components.add(Component.m_237115_("description.legendarymod.dragon_sword2"));
        components.add(Component.m_237115_("description.legendarymod.dragon_sword3"));
        super.m_7373_(stack, level, components, flag);
    }
    /**
     * In the main hand only, the modifiers are dragon_sword_damage minus 1 and
     * dragon_sword_attack_speed minus 4.000000095367431, both as ADDITION; a configured damage of
     * 8 yields +7. Other slots fall back to the inherited map.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.dragon_sword_damage-1, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.dragon_sword_attack_speed-4.000000095367431, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    /**
     * Every hit, with no random roll, applies FIRE_OF_END to the target for 85 ticks at amplifier
     * 0 before the inherited handling.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        target.m_7292_(new MobEffectInstance(ModEffects.FIRE_OF_END.get(), 85, 0, false, false, false));
        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Returns false for every stack instead of the inherited result.
     */
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);

        // Client side: request the ability from the server while the key is held and it is off cooldown
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                if (mainHand.m_150930_(this)) {
                    if (KeyBindingEvent.ABILITY1_KEY.m_90857_()) {
                        // Slot 16 must match the index ability1 passes to addCooldown.
                        if (ability.getCooldown(16)<=0)
                            ModMessages.sendToServer(new SendAbilityPacket(1, 16));

                    }
                }
            }
        });
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    /**
     * With no target, this only shows the red ability_no_target message and leaves the cooldown
     * untouched, so a miss costs nothing. With a target, the sound plays at the player and the
     * BlackHole, created with the player, is placed at the target's x and z, 3.75 above its
     * m_20186_. The cooldown is added only after the spawn.
     */
    public static void ability1(Level level, Player player, ItemStack stack, int cd) {
        LivingEntity target = findTarget(player);
        if (target != null) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11894_, SoundSource.MASTER, 0.5F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            BlackHole blackHole = new BlackHole(level, player);
            blackHole.m_6034_(target.m_20185_(), target.m_20186_() + 3.75, target.m_20189_());
            level.m_7967_(blackHole);
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                ability.addCooldown(16, cd);
            });
        } else {
            player.m_5661_(Component.m_237115_("message.legendarymod.ability_no_target").m_130940_(ChatFormatting.RED), true);
        }
    }

    /**
     * Passes 16.5f and 0.35f to the raycast and returns the hit entity only when the result is an
     * EntityHitResult whose m_82443_ is a LivingEntity. Any other HitResult, or a non-living
     * entity, gives null.
     */
    private static @Nullable LivingEntity findTarget(LivingEntity caster) {
        HitResult hit = Utils.raycastForEntity(caster.m_9236_(), caster, 16.5f, true, 0.35f);
        if (hit instanceof EntityHitResult) {
            if (((EntityHitResult) hit).m_82443_() instanceof LivingEntity) {
                return (LivingEntity) ((EntityHitResult) hit).m_82443_();
            }
        }
        return null;
    }

    /**
     * Returns 72000 for every stack.
     */
    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }
}
