/*
 * A sword that takes main-hand damage and attack speed from Config and puts a timed effect on each
 * target it hits. While the player holds it and is not stunned, the client tick sends an ability
 * request when the first key is down and cooldown slot 11 has run out. ability1 then spawns four
 * summoned skeletons at the corners of a square around the player and adds the cooldown to slot
 * 11. Each skeleton gets a timer effect, randomly chosen gear that never drops, and three endless
 * effects added after it enters the level.
 */
package net.fendator.legendarymod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.SummonedSkeleton;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class NetherHalberd extends SwordItem {
    private int cd1 = 2800;

    public NetherHalberd(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.dead_legion_halberd1"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.dead_legion_halberd2"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.dead_legion_halberd3"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pSlot, ItemStack stack) {
        if(pSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Same scheme as the other Config-driven swords: a configured damage of 10 becomes +9,
            // and the attack speed gets about 4 taken off, both added to the holder's base.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.dead_legion_halberd_damage - 1, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.dead_legion_halberd_attack_speed - 4.00000009536743164, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(pSlot, stack);
    }

    @Override
    public void onInventoryTick(ItemStack pStack, Level pLevel, Player pPlayer, int pItemSlot, int pSelected) {
        ItemStack mainHandItem = pPlayer.m_21120_(InteractionHand.MAIN_HAND);
        pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility -> {
            // The client-side test sits in the outer condition, so the server's tick skips the key
            // and cooldown checks entirely.
            if(pLevel.f_46443_ && !pPlayer.m_21023_(ModEffects.SPECIAL_STUN.get()) && mainHandItem.m_150930_(this)) {
                // Ability 1, read only on the client, where the keys are
                if(KeyBindingEvent.ABILITY1_KEY.m_90857_() && playerAbility.getCooldown(11) <= 0) {
                    ModMessages.sendToServer(new SendAbilityPacket(1, 11));
                }
            }
        });
        super.onInventoryTick(pStack, pLevel, pPlayer, pItemSlot, pSelected);
    }

    /**
     * Always summons all four skeletons and then sets the cooldown; it has no target or success
     * check, unlike abilities that can fail.
     */
    public static void ability1(Level pLevel, Player pPlayer, int cd) {
        SummonedSkeleton summonedSkeleton = null;
        SummonedSkeleton summonedSkeleton1 = null;
        SummonedSkeleton summonedSkeleton2 = null;
        SummonedSkeleton summonedSkeleton3 = null;
        Summon(summonedSkeleton, pLevel, pPlayer, 1.5F, 1.5F);
        Summon(summonedSkeleton1, pLevel, pPlayer, -1.5F, 1.5F);
        Summon(summonedSkeleton2, pLevel, pPlayer, 1.5F, -1.5F);
        Summon(summonedSkeleton3, pLevel, pPlayer, -1.5F, -1.5F);

        pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility -> {
            playerAbility.addCooldown(11, cd);
        });
    }

    /**
     * x and z are offsets on the X and Z axes, so the four calls place skeletons at the corners of
     * a 3x3 square around the player.
     */
    private static void Summon(SummonedSkeleton summonedSkeleton, Level pLevel, Player pPlayer, float x, float z) {
        // A fresh Random each call draws the five slots independently, so the four skeletons
        // usually end up dressed differently.
        Random random = new Random();
        summonedSkeleton = new SummonedSkeleton(pLevel, pPlayer, false);
        summonedSkeleton.m_146884_(new Vec3(pPlayer.m_20185_() + x, pPlayer.m_20186_(), pPlayer.m_20189_() + z));
        // The 1200-tick timer effect, one minute at 20 ticks per second, is applied before the
        // skeleton is added to the level.
        summonedSkeleton.m_7292_(new MobEffectInstance(ModEffects.RAISE_DEAD_TIMER.get(), 1200, 0, false, false, false));
        summonedSkeleton.m_146922_(pPlayer.m_146908_());
        summonedSkeleton.m_146867_();

        int eqPerHand = random.nextInt(4);
        int eqPerHead = random.nextInt(4);
        int eqPerChest = random.nextInt(4);
        int eqPerLegs = random.nextInt(4);
        int eqPerFeet = random.nextInt(4);

        // Each roll of 0 to 3 chooses the gear: 0 gives the first item (one in four), 1 or 2 give
        // the second (one in two), and 3 leaves the slot empty (one in four).
        if(eqPerHand == 0) {
            summonedSkeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        } else if(eqPerHand == 1 || eqPerHand == 2) {
            summonedSkeleton.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
        }
        if(eqPerHead == 0) {
            summonedSkeleton.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42472_));
        } else if(eqPerHead == 1 || eqPerHead == 2) {
            summonedSkeleton.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
        }
        if(eqPerChest == 0) {
            summonedSkeleton.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42473_));
        } else if(eqPerChest == 1 || eqPerChest == 2) {
            summonedSkeleton.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
        }
        if(eqPerLegs == 0) {
            summonedSkeleton.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42474_));
        } else if(eqPerLegs == 1 || eqPerLegs == 2) {
            summonedSkeleton.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42470_));
        }
        if(eqPerFeet == 0) {
            summonedSkeleton.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42475_));
        } else if(eqPerFeet == 1 || eqPerFeet == 2) {
            summonedSkeleton.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42471_));
        }

        // Setting drop chance to zero for every slot keeps the rolled gear from dropping when the
        // skeleton dies.
        summonedSkeleton.m_21409_(EquipmentSlot.MAINHAND, 0f);
        summonedSkeleton.m_21409_(EquipmentSlot.HEAD, 0f);
        summonedSkeleton.m_21409_(EquipmentSlot.CHEST, 0f);
        summonedSkeleton.m_21409_(EquipmentSlot.LEGS, 0f);
        summonedSkeleton.m_21409_(EquipmentSlot.FEET, 0f);
        pLevel.m_7967_(summonedSkeleton);
        // Duration -1 makes these three effects last indefinitely, and they are applied only after
        // the skeleton has been added to the level.
        summonedSkeleton.m_7292_(new MobEffectInstance(MobEffects.f_19600_, -1, 1, false, false, false));
        summonedSkeleton.m_7292_(new MobEffectInstance(MobEffects.f_19596_, -1, 0, false, false, false));
        summonedSkeleton.m_7292_(new MobEffectInstance(MobEffects.f_19606_, -1, 1, false, false, false));
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Every hit puts a 170-tick effect at amplifier 0 on the target, then the parent's
        // hurtEnemy runs as usual.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 170, 0));
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }
}
