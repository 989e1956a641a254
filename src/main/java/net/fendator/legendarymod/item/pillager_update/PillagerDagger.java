/*
 * Implements a sword that stores up to three charges in its stack's tag and spends them on two
 * abilities. Each call of m_7579_ adds one charge, capped at 3, and the inventory tick shows the
 * charge bar and, on the client, sends a SendAbilityPacket for each ability key that is pressed
 * while its cooldown slot is at or below 0. The static ability1 and ability2 read the current
 * charges to scale their effects, then reset charges to 0 and start cooldown slot 0 or 1 in the
 * player's ability capability. The charge count lives only in the stack tag, and every read here
 * goes through getChargesTag.
 */
package net.fendator.legendarymod.item.pillager_update;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.LegendaryItemEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.particle.custom.BlastwaveParticleOptions;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class PillagerDagger extends SwordItem {
    private int cd1;
    private int cd2;
    private static final String CHARGES = "charges";

    public PillagerDagger(Tier tier, int damage, float attackSpeed, Properties properties) {
        super(tier, damage, attackSpeed, properties);
        this.cd1 = 1400;
        this.cd2 = 1600;
    }

    /**
     * Appends four translated description lines, then the current charge bar from charges, before
     * the parent's own lines.
     */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237115_("description.legendarymod.shadow_dagger1"));
        components.add(Component.m_237115_("description.legendarymod.shadow_dagger2"));
        components.add(Component.m_237115_("description.legendarymod.shadow_dagger3"));
        components.add(Component.m_237115_("description.legendarymod.shadow_dagger4"));
        components.add(charges(stack));
        super.m_7373_(stack, level, components, flag);
    }

    @Nullable
    public Entity createEntity(Level level, Entity location, ItemStack stack) {
        // Builds a LegendaryItemEntity at the coordinates of the given entity, holding this same
        // stack.
        return new LegendaryItemEntity(level, location.m_20185_(), location.m_20186_(), location.m_20189_(), stack);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Only the main hand gets the configured modifiers, and the returned map holds just these
        // two instead of extending the parent's; every other slot falls back to the parent.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The configured value is offset before being added: a shadow_dagger_damage of 6.0
            // becomes an ADDITION of 5.0.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.shadow_dagger_damage - 1.0, AttributeModifier.Operation.ADDITION));
            // Same pattern with an offset just over 4.0, so a configured speed of 1.6 gives an
            // amount of about -2.4.
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.shadow_dagger_attack_speed - 4.000000095367431, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        // Both the bar and the key checks test the main-hand item rather than the ticked stack, so
        // they react only while this item is held.
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        // Show the charge bar above the hotbar while the dagger is held
        if (player.f_19797_% 15 == 0 && mainHand.m_150930_(this)) {
            player.m_5661_(this.charges(mainHand), true);
        }
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent((ability) -> {
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get()) && mainHand.m_150930_(this)) {
                // Only the client, which has the keys, reads them, and the cooldown is only
                // checked on this side as a gate for sending the packet. The packet carries
                // ability id 2 and slot 0 or 1, and the same slot index is used by addCooldown1.
                if (KeyBindingEvent.ABILITY1_KEY.m_90857_() && ability.getCooldown1(0) <= 0) {
                    ModMessages.sendToServer(new SendAbilityPacket(2 ,0));
                }

                if (KeyBindingEvent.ABILITY2_KEY.m_90857_() && ability.getCooldown1(1) <= 0) {
                    ModMessages.sendToServer(new SendAbilityPacket(2 ,1));
                }
            }

        });
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    public static void ability1(Level world, Player player, ItemStack stack, int cd) {
        // Duration and amplifier both come from the charges before they are cleared below: 0
        // charges give 200 ticks at amplifier 0, and 3 charges give 350 ticks at amplifier 3.
        player.m_7292_(new MobEffectInstance(ModEffects.TRUE_INVISIBILITY.get(), 200 + PillagerDagger.getChargesTag(stack) * 50, PillagerDagger.getChargesTag(stack), false, false, false));
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.MASTER, 0.8F, 0.35F);
        // Clearing has to come after the effect is built, or the effect would always be applied as
        // if at 0 charges.
        PillagerDagger.putChargesTag(stack, 0);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent((ability) -> {
            // Slot 0 is the slot that onInventoryTick checks before sending ability id 2 with slot
            // 0, so this blocks the next request until it runs out.
            ability.addCooldown1(0, cd);
        });
    }

    public static void ability2(Level world, Player player, ItemStack stack, int cd) {
        // Radius grows by 0.5 per charge: 3.5 at 0 charges, 5.0 at 3.
        float radius = 3.5F + PillagerDagger.getChargesTag(stack) * 0.5F;
        // The first query checks for the same entities as the second query, filtered by pickable,
        // spectator and heal status, so the ability fires, spends its charges and starts the
        // cooldown only when someone is hit.
        if (!world.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(radius, radius, radius), (livingEntity) -> {
            return livingEntity != player && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(player, livingEntity);
        }).isEmpty()) {
            if (!world.f_46443_) {
                // The blastwave is drawn with a size of twice the radius (10.0 at 3 charges), at
                // the player's x and z and block y.
                Utils.spawnParticles(world, new BlastwaveParticleOptions(new Vector3f(0.0F, 0.0F, 0.0F), radius * 2.0F), player.m_20182_().f_82479_, player.m_20183_().m_123342_(), player.m_20182_().f_82481_, 1, 0.0, 0.0, 0.0, 0.0, false);
            }

            // The sound plays on both sides, while particles, damage and effects run only when the
            // level is not client-side.
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11937_, SoundSource.MASTER, 0.78F, 0.7F);
            world.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(radius, radius, radius), (livingEntity) -> {
                return livingEntity != player && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(player, livingEntity);
            }).forEach((targetEntity) -> {
                if (!world.f_46443_) {
                    int j;
                    // Particle count rises by 4 per charge, from 16 at 0 charges to 28 at 3, each
                    // randomly offset around the target's body.
                    for(j = 0; j < 16 + PillagerDagger.getChargesTag(stack) * 4; ++j) {
                        Utils.spawnParticles(world, ParticleTypes.f_123755_, targetEntity.m_20182_().f_82479_ + (new Random()).nextDouble(-0.8, 0.8), targetEntity.m_146892_().f_82480_ - 0.55 + (new Random()).nextDouble(-0.85, 0.85), targetEntity.m_20182_().f_82481_ + (new Random()).nextDouble(-0.8, 0.8), 1, 0.0, 0.0, 0.0, 0.05, false);
                    }

                    // Damage is 3 plus 3 per charge, so 3 at 0 charges and 12 at 3; the charges
                    // are still intact here because they are cleared only after the loop over all
                    // targets.
                    targetEntity.m_6469_(player.m_269291_().m_269075_(player), 3 + 3 * PillagerDagger.getChargesTag(stack));
                    // More stored charges add stronger and longer debuffs
                    if (PillagerDagger.getChargesTag(stack) >= 3) {
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 130, 0));
                    }

                    if (PillagerDagger.getChargesTag(stack) >= 2) {
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 150 + 10 * PillagerDagger.getChargesTag(stack), 0));
                    }

                    if (PillagerDagger.getChargesTag(stack) > 0) {
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 150 + 10 * PillagerDagger.getChargesTag(stack), 0));
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 150 + 10 * PillagerDagger.getChargesTag(stack), 0));
                        // The amplifier is charges minus one, so at 2 charges these last 170 ticks
                        // at amplifier 1, and at 1 charge 160 ticks at amplifier 0.
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 150 + 10 * PillagerDagger.getChargesTag(stack), -1 + PillagerDagger.getChargesTag(stack)));
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 150 + 10 * PillagerDagger.getChargesTag(stack), -1 + PillagerDagger.getChargesTag(stack)));
                    } else {
                        // With no charges the same four debuffs still apply, fixed at 150 ticks
                        // and amplifier 0.
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 150, 0));
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 150, 0));
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 150, 0));
                        targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 150, 0));
                    }
                }

            });
            // Reset only after forEach, so every target in the area is scaled by the same charge
            // count.
            PillagerDagger.putChargesTag(stack, 0);
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent((ability) -> {
                ability.addCooldown1(1, cd);
            });
        } else {
            // With no valid target nothing is spent and no cooldown starts; the player only gets a
            // red message above the hotbar.
            player.m_5661_(Component.m_237115_("message.legendarymod.no_target_in_range").m_130940_(ChatFormatting.RED), true);
        }

    }

    // Three-segment bar, one green segment per stored charge
    private Component charges(ItemStack stack) {
        if (getChargesTag(stack) == 1) {
            return Component.m_237113_("[").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GREEN)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.GRAY));
        } else if (getChargesTag(stack) == 2) {
            return Component.m_237113_("[").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GREEN)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GREEN)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.GRAY));
        } else {
            // Any count other than 1, 2 or 3, including 0 from a stack with no tag, yields the
            // all-gray bar; the closing bracket turns green only at 3.
            return getChargesTag(stack) == 3 ? Component.m_237113_("[").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GREEN)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GREEN)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GREEN)).m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.GREEN)) : Component.m_237113_("[").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_("—").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.GRAY));
        }
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Caps charges at 3; further calls leave the count unchanged but still reach the parent.
        if (getChargesTag(stack) < 3) {
            putChargesTag(stack, getChargesTag(stack) + 1);
        }

        return super.m_7579_(stack, target, attacker);
    }

    public static void putChargesTag(ItemStack stack, int charges) {
        CompoundTag compoundTag = stack.m_41784_();
        // Stores the count under the "charges" key with no range check; the callers here store
        // only 0 or values up to 3.
        compoundTag.m_128405_(CHARGES, charges);
    }

    public static int getChargesTag(ItemStack stack) {
        CompoundTag compoundTag = stack.m_41783_();
        // A stack with no tag reads as 0 charges, which the bar shows as all gray.
        return compoundTag != null ? compoundTag.m_128451_(CHARGES) : 0;
    }

    public boolean m_5812_(ItemStack stack) {
        return false;
    }
}
