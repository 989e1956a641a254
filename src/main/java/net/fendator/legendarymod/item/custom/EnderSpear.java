/*
 * Defines a sword-type weapon whose ability gives the wielder the ENDER_FAULT effect. On the
 * f_46443_ side and without SPECIAL_STUN, its inventory tick sends SendAbilityPacket(1, 12) when
 * ABILITY1_KEY is active, this item is in the main hand and cooldown slot 12 is at or below zero.
 * ability1 writes its cooldown back to that same slot 12. Main-hand damage and speed are read from
 * the ender_fault Config values on each getAttributeModifiers call.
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
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EnderSpear extends SwordItem {
    private int cd1 = 2400;
    public EnderSpear(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }
    /**
     * Adds the three ender_fault description keys ahead of the inherited lines.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237115_("description.legendarymod.ender_fault1"));
        components.add(Component.m_237115_("description.legendarymod.ender_fault2"));
        components.add(Component.m_237115_("description.legendarymod.ender_fault3"));
        super.m_7373_(stack, level, components, flag);
    }
    /**
     * Slots other than the main hand use the inherited modifiers. In the main hand, a configured
     * speed of 1.6 gives an ADDITION of about -2.4, and the damage modifier is ender_fault_damage
     * minus 1.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.ender_fault_damage-1, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.ender_fault_attack_speed-4.000000095367431, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }
    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);

        // Client side: request the ability from the server while the key is held and it is off cooldown
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                if (mainHand.m_150930_(this)) {
                    if (KeyBindingEvent.ABILITY1_KEY.m_90857_()) {
                        // Slot 12 must stay equal to the index ability1 passes to addCooldown, or
                        // the key check would read a cooldown the ability never sets.
                        if (ability.getCooldown(12)<=0)
                            ModMessages.sendToServer(new SendAbilityPacket(1, 12));

                    }
                }
            }
        });
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    /**
     * Has no ground, target or side check: each call applies ENDER_FAULT for 300 ticks (15
     * seconds) at amplifier 0, then adds cd to cooldown slot 12.
     */
    public static void ability1(Level pLevel, Player pPlayer, int cd) {
        pPlayer.m_7292_(new MobEffectInstance(ModEffects.ENDER_FAULT.get(), 300, 0, false, false, true));

        pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            ability.addCooldown(12, cd);
        });
    }
    /**
     * Returns false for every stack instead of the inherited result.
     */
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }



    /**
     * Reports UseAnim.BLOCK for every stack.
     */
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }
}
