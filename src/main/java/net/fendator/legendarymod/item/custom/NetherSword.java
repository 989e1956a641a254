/*
 * A sword whose stack keeps a charge percentage and a charged flag in its NBT tag. While it is in
 * the main hand, the client's inventory tick sends ability packets when a key is pressed and
 * cooldown slot 7 or 8 is clear; ability1 and ability2 are static and take the level, player,
 * stack and cooldown as arguments. While uncharged, ability1 and each melee hit add 5 to the
 * percentage, up to 100, and ability2 turns on the charged state once it reaches 100. While
 * charged, the per-tick update drains one point every other tick and clears the flag at zero, and
 * the attribute modifiers, display name and ability1 projectile switch to their charged forms.
 */
package net.fendator.legendarymod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.FireFaultEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class NetherSword extends SwordItem {
    private int cd1 = 200;
    private int cd2 = 2000;
    /**
     * NBT boolean key for the charged state, read by isCharged and canGetBonus and written by
     * setCharged.
     */
    private static final String TAG_CHARGED = "Charged";
    /**
     * NBT key under which addAmount and getAmount keep the charge percentage as an int;
     * setOnCharged writes a boolean under this same key.
     */
    private static final String TAG_ON_CHARGED = "On_Charged";

    public NetherSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Adds the four hellfire_sword description components, then lets the superclass append its
     * own.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.hellfire_sword1"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.hellfire_sword2"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.hellfire_sword3"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.hellfire_sword4"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Main-hand modifiers are rebuilt from Config on each call, and the charged pair is used when
     * canGetBonus reports the flag. The subtracted constants offset the player's base values so
     * the totals equal the configured numbers; for example, a configured damage of 9.0 gives an
     * ADDITION of 8.0. Other slots fall back to the superclass.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if(slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", canGetBonus(stack) ? Config.hellfire_sword_damage_charge - 1.0D : Config.hellfire_sword_damage - 1.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", canGetBonus(stack) ? Config.hellfire_sword_attack_speed_charge - 4.000000095367431D : Config.hellfire_sword_attack_speed - 4.000000095367431D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }

        return super.getAttributeModifiers(slot, stack);
    }
    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        ItemStack mainhand = player.m_21120_(InteractionHand.MAIN_HAND);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(data -> {
            // Keys are read only on the client, and the ability itself runs only when a packet
            // reaches the server. Stunned players cannot trigger it, and neither can players
            // holding the sword anywhere other than the main hand.
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                if (mainhand.m_150930_(this)) {
                    if (KeyBindingEvent.ABILITY1_KEY.m_90857_()) {
                        // Slot 7 pairs with ability1 and slot 8 with ability2, the same slots
                        // those methods add their cooldowns to; both keys are checked each tick,
                        // so both packets can go out in the same tick.
                        if (data.getCooldown(7) <= 0) {
                            ModMessages.sendToServer(new SendAbilityPacket(1, 7));
                        }
                    }
                    if (KeyBindingEvent.ABILITY2_KEY.m_90857_()) {
                        if (data.getCooldown(8) <= 0) {
                            ModMessages.sendToServer(new SendAbilityPacket(1, 8));
                        }
                    }
                }
            }
        });
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    /**
     * Exactly one of the two branches runs, because the uncharged branch never changes the charged
     * flag. Uncharged, it fires a normal FireFaultEntity, adds 5 to the percentage, shows it, and
     * sets cooldown cd. Charged, it fires the charged entity with 0.95 instead of 0.925 as the
     * fifth shooting argument and sets three quarters of cd, so 200 becomes 150, with the int cast
     * truncating any fraction.
     */
    public static void ability1(Level level, Player player, ItemStack itemStack, int cd) {
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.MASTER, 0.8F, 0.65f);
        if (!isCharged(itemStack)) {
            FireFaultEntity fireFaultEntity = new FireFaultEntity(level, player, false);
            fireFaultEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 0.925f, 1.0f);
            fireFaultEntity.m_20242_(true);
            level.m_7967_(fireFaultEntity);
            if(!level.f_46443_) {
                float radius = 1.5f;
                int particleCount = 10;

                // Repeat the same ring once per step
                for (float yStep = 0.1f; yStep < 2.0f; yStep += 0.1f) {
                    // Loop over particles in the ring
                    for (int i = 0; i < particleCount; i++) {
                        // 360 / 10 is integer division giving 36, so ten particles at 36 degree
                        // steps close a ring of radius 1.5, 0.05 above the player's position.
                        double angle = Math.toRadians(360 / particleCount) * i;
                        double x = Math.cos(angle) * radius;
                        double z = Math.sin(angle) * radius;

                        // Spawn a particle
                        Utils.spawnParticles(player.m_9236_(), ParticleTypes.f_123744_,
                                player.m_20182_().f_82479_ + x, player.m_20182_().f_82480_ + 0.05, player.m_20182_().f_82481_ + z,
                                1, 0, 0, 0, 0.03, false);
                    }
                }
            }
            // The guard keeps the percentage at or below 100; because it grows from 0 in steps of
            // 5 here and in m_7579_, 95 plus 5 lands exactly on 100.
            if (NetherSword.getAmount(itemStack) < 100) {
                NetherSword.addAmount(itemStack, 5);
            }
            // Shows the new percentage in red on the action bar rather than in chat.
            player.m_5661_(Component.m_237113_(NetherSword.getAmount(itemStack) + "%").m_130940_(ChatFormatting.RED), true);
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(data -> {
                data.addCooldown(7, cd);
            });
        }
        if (isCharged(itemStack)) {
            FireFaultEntity fireFaultEntity = new FireFaultEntity(level, player, true);
            fireFaultEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 0.95f, 1.0f);
            fireFaultEntity.m_20242_(true);
            level.m_7967_(fireFaultEntity);
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(data -> {
                data.addCooldown(7, (int)(cd * 0.75));
            });
        }
    }

    /**
     * Charging needs the full 100. The percentage is not reset here; m_6883_ drains it while the
     * flag is on. Below 100 it only reports the current value and sets no cooldown, so the key
     * works again as soon as the percentage is full.
     */
    public static void ability2(Level level, Player player, ItemStack itemStack, int cd){
            if (NetherSword.getAmount(itemStack) >= 100) {
                setCharged(itemStack, true);
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(data -> {
                    data.addCooldown(8, cd);
                });
            } else {
                player.m_5661_(Component.m_237113_(NetherSword.getAmount(itemStack) + "%").m_130940_(ChatFormatting.RED), true);
            }
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        // The display name's translation key follows the charged flag, so the name changes as soon
        // as the flag flips.
        if(isCharged(pStack)) {
            return Component.m_237115_("item.legendarymod.hellfire_sword_charge");
        }
        else {
            return Component.m_237115_("item.legendarymod.hellfire_sword");
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // This runs for the stack wherever it sits in an inventory, on both sides, but only
        // charged stacks do anything. The holder is cast to Player to show the percentage in aqua.
        // One point drains on each even value of the entity's tick counter, so a full 100 lasts
        // about 200 ticks. At zero the flag is cleared and, on the server only, a ring of
        // particles marks the end.
        if(isCharged(stack)) {
            Player player = (Player) entity;
            player.m_5661_(Component.m_237113_(getAmount(stack) + "%").m_130940_(ChatFormatting.AQUA), true);
            if(entity.f_19797_ % 2 == 0) {
                if(getAmount(stack) > 0) {
                    addAmount(stack, -1);
                }
            }
            if (getAmount(stack) <= 0) {
                setCharged(stack, false);
                if(!level.f_46443_) {
                    float radius = 1.5f;
                    int particleCount = 10;

                    // Repeat the same ring once per step
                    for (float yStep = 0.1f; yStep < 2.0f; yStep += 0.1f) {
                        // Loop over particles in the ring
                        for (int i = 0; i < particleCount; i++) {
                            // Same ring as in ability1, 36 degree steps, but with a count of 10
                            // per spawn call and a different particle type.
                            double angle = Math.toRadians(360 / particleCount) * i;
                            double x = Math.cos(angle) * radius;
                            double z = Math.sin(angle) * radius;

                            // Spawn a particle
                            Utils.spawnParticles(level, ParticleTypes.f_123745_,
                                    entity.m_20182_().f_82479_ + x, entity.m_20182_().f_82480_ + 0.05, entity.m_20182_().f_82481_ + z,
                                    10, 0, 0, 0, 0.03, false);
                        }
                    }
                }
            }
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Every hit, charged or not, applies m_20254_(5) to the target. Only uncharged hits build
        // the percentage: 5 per hit, so 20 hits take it from 0 to 100. The value is shown in red
        // to the attacker, which is cast to Player. The superclass result is returned unchanged.
        target.m_20254_(5);
        if (!isCharged(stack)) {
            if(!attacker.m_9236_().f_46443_) {
                float radius = 1.5f;
                int particleCount = 10;

                // Repeat the same ring once per step
                for (float yStep = 0.1f; yStep < 2.0f; yStep += 0.1f) {
                    // Loop over particles in the ring
                    for (int i = 0; i < particleCount; i++) {
                        double angle = Math.toRadians(360 / particleCount) * i;
                        double x = Math.cos(angle) * radius;
                        double z = Math.sin(angle) * radius;

                        // Spawn a particle
                        Utils.spawnParticles(attacker.m_9236_(), ParticleTypes.f_123744_,
                                attacker.m_20182_().f_82479_ + x, attacker.m_20182_().f_82480_ + 0.05, attacker.m_20182_().f_82481_ + z,
                                1, 0, 0, 0, 0.03, false);
                    }
                }
            }
            if (getAmount(stack) < 100) {
                addAmount(stack, 5);
            }
            ((Player) attacker).m_5661_(Component.m_237113_(getAmount(stack) + "%").m_130940_(ChatFormatting.RED), true);
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.NONE;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // The result depends only on the player, as the negation of pPlayer.m_7500_(); the block
        // and position are ignored.
        return !pPlayer.m_7500_();
    }

    /**
     * Reads without creating a tag, so a stack with no tag counts as uncharged.
     */
    public static boolean isCharged(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41783_();
        return compoundtag != null && compoundtag.m_128471_(TAG_CHARGED);
    }

    /**
     * Unlike the readers, this writes through m_41784_ and uses its result without a null check.
     */
    public static void setCharged(ItemStack stack, boolean charged) {
        CompoundTag compoundtag = stack.m_41784_();
        compoundtag.m_128379_(TAG_CHARGED, charged);
    }

    public static void setOnCharged(ItemStack stack, boolean charged) {
        CompoundTag compoundtag = stack.m_41784_();
        compoundtag.m_128379_(TAG_ON_CHARGED, charged);
    }

    /**
     * Read-modify-write with no clamping: negative amounts subtract, so callers guard the range
     * themselves (below 100 before adding 5, above 0 before removing 1).
     */
    public static void addAmount(ItemStack stack, int amount){
        CompoundTag compoundtag = stack.m_41784_();
        compoundtag.m_128405_(TAG_ON_CHARGED, getAmount(stack) + amount);
    }

    /**
     * A stack with no tag reads as 0.
     */
    public static int getAmount(ItemStack item)
    {
        CompoundTag compoundtag = item.m_41783_();
        return compoundtag != null ? compoundtag.m_128451_(TAG_ON_CHARGED) : 0;
    }

    /**
     * Returns the Charged flag only when a tag holding that key exists, otherwise false;
     * getAttributeModifiers uses it to choose the charged values.
     */
    private boolean canGetBonus(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_(TAG_CHARGED)) {
            return stack.m_41783_().m_128471_(TAG_CHARGED);
        }
        else return false;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }
}
