/*
 * Implements a scythe that keeps a soul count in its stack's tag and spends it on two abilities. A
 * hit that leaves the target with m_6084_ false adds one soul through m_7579_, and ability2 pays
 * souls back for the targets it kills. On the client, onInventoryTick shows the held scythe's
 * count and turns key presses into SendAbilityPacket requests, each gated by a cooldown slot (3 or
 * 4) that ability1 and ability2 fill after a successful use. Every soul read and write goes
 * through getSoulsTag and putSoulsTag.
 */
package net.fendator.legendarymod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.DelayedTask;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ScytheSoulHarvester extends SwordItem {

  private int cd1 = 40;
  private int cd2 = 1400;
  private static final String SOULS = "souls";


  public ScytheSoulHarvester(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
    super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
  }

  @Override
  public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
    // Only the main hand gets the configured stats, each offset before being used as an ADDITION
    // amount: a configured damage of 9 adds 8, and a configured speed of 1.6 adds about -2.4.
    // Other slots keep the SwordItem result from super.
    if (slot == EquipmentSlot.MAINHAND) {
      ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
      builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.soul_reaper_damage - 1, AttributeModifier.Operation.ADDITION));
      builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.soul_reaper_attack_speed - 4.000000095367431, AttributeModifier.Operation.ADDITION));
      return builder.build();
    } else {
      return super.getAttributeModifiers(slot, stack);
    }
  }

  @Override
  public boolean m_5812_(ItemStack pStack) {
    return false;
  }

  @Override
  public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.soul_reaper1"));
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.soul_reaper2"));
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.soul_reaper3"));
    // The fixed "/100" is text only and puts no limit on the stored count; a stack with no tag
    // shows 0/100.
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.soul_reaper_souls").m_7220_(
                     Component.m_237113_(getSoulsTag(pStack) + "/100")).m_130940_(ChatFormatting.DARK_AQUA));
    super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
  }

  @Override
  public void onInventoryTick(ItemStack pStack, Level pLevel, Player pPlayer, int pSlotId, int pIsSelected) {
    ItemStack handItem = pPlayer.m_21120_(InteractionHand.MAIN_HAND);
    // The count is pushed to the player when f_19797_ is a multiple of 15, with the second
    // argument true, and only while the main-hand stack is this item rather than pStack.
    if (pPlayer.f_19797_ % 15 == 0 && handItem.m_150930_(this)) {
      pPlayer.m_5661_(Component.m_237115_("description.legendarymod.soul_reaper_souls").m_7220_(
                      Component.m_237113_(getSoulsTag(handItem) + "/100")).m_130940_(ChatFormatting.DARK_AQUA), true);
    }

    pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(abilityTracker -> {
      // A stunned player cannot trigger either ability; the keys exist only on the client.
      if (pLevel.f_46443_ && !pPlayer.m_21023_(ModEffects.SPECIAL_STUN.get()) && handItem.m_150930_(this)) {
        // The second packet argument matches the cooldown slot checked before sending: slot 3 here
        // is the one ability1 fills, and slot 4 below is the one ability2 fills.
        if (KeyBindingEvent.ABILITY1_KEY.m_90857_() && abilityTracker.getCooldown(3) <= 0) {
          ModMessages.sendToServer(new SendAbilityPacket(1, 3));
        }
        if (KeyBindingEvent.ABILITY2_KEY.m_90857_() && abilityTracker.getCooldown(4) <= 0) {
          ModMessages.sendToServer(new SendAbilityPacket(1, 4));
        }
      }
    });
    super.onInventoryTick(pStack, pLevel, pPlayer, pSlotId, pIsSelected);
  }

  /**
   * Spends one soul to restore 1 health, then starts cooldown slot 3 for cd. Health is checked
   * before souls, so a full-health player with no souls gets the full-health message; neither red
   * message sets a cooldown.
   */
  public static void ability1(Level pLevel, Player pPlayer, ItemStack pStack, int cd) {
    if (pPlayer.m_21223_() < pPlayer.m_21233_()) {
      if (getSoulsTag(pStack) > 0) {
        putSoulsTag(pStack, getSoulsTag(pStack) - 1);
        pPlayer.m_21153_(pPlayer.m_21223_() + 1f);
        pPlayer.m_36324_().m_38707_(1, 1f);
        // Pitch is 2.4 divided by a random value r from m_188501_ scaled into 0.8..1.2, so for r
        // in 0..1 it runs from 3.0 at r = 0 down toward 2.0.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12275_,
                        SoundSource.MASTER, 0.5f, 2.4f / (pLevel.m_213780_().m_188501_() * 0.4f + 0.8f));
        if (!pLevel.f_46443_) {
          int count = 16;
          float radius = 1f;
          for (int i = 0; i < count; i++) {
            // Sixteen points 22.5 degrees apart form a ring of radius 1 at the player's y; point 4
            // is at 90 degrees, giving x = 0 and z = 1.
            double theta = Math.toRadians((360.0 / count) * i);
            double x = Math.cos(theta) * radius;
            double z = Math.sin(theta) * radius;
            Utils.spawnParticles(pLevel, ParticleTypes.f_123750_, pPlayer.m_20182_().f_82479_ + x, pPlayer.m_20182_().f_82480_,
                                 pPlayer.m_20182_().f_82481_ + z, 1, 0d, 0d, 0d, 0.2d, false);
          }
        }
        pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(abilityTracker -> {
          abilityTracker.addCooldown(3, cd);
        });
      } else {
        pPlayer.m_5661_(Component.m_237115_("message.legendarymod.not_enough_souls").m_130940_(ChatFormatting.RED), true);
      }
    } else {
      pPlayer.m_5661_(Component.m_237115_("message.legendarymod.full_health").m_130940_(ChatFormatting.RED), true);
    }
  }

  /**
   * Needs at least one target within 5 blocks and 10 souls. Damages each hostile target nearby
   * for 15 and slows it, then gives souls back for every target it kills.
   */
  public static void ability2(Level pLevel, Player pPlayer, ItemStack pStack, int cd) {
    // The same filter runs twice: here only to test that something is in range, and below to
    // choose what is hit. It keeps living entities other than the player inside the player's box
    // grown by 5 on each axis that pass m_6087_, fail m_5833_ and are not accepted by
    // Utils.shouldHealEntity.
    if (!pLevel.m_6443_(LivingEntity.class, pPlayer.m_20191_().m_82377_(5, 5, 5), livingEntity -> livingEntity != pPlayer && livingEntity.m_6087_() &&
            !livingEntity.m_5833_() && !Utils.shouldHealEntity(pPlayer, livingEntity)).isEmpty()) {
      if (getSoulsTag(pStack) >= 10) {
        // The 10 souls are taken before any damage, so kill refunds add to the reduced count: 12
        // souls and two kills give 12 - 10 + 2 + 2 = 6.
        putSoulsTag(pStack, getSoulsTag(pStack) - 10);
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12556_,
                       SoundSource.MASTER, 0.8f, 0.2f / (pLevel.m_213780_().m_188501_() * 0.4f + 0.8f));
        if (!pLevel.f_46443_) {
          float r = 0.1f;
          // Schedules about 19 tasks, each 100 ms (two server ticks) later through DelayedTask, so
          // the rings all appear on the same tick. Each task starts again at radius 1.25, so every
          // ring is the same size.
          while (r < 2) {
            DelayedTask.runAfterSeconds(new Runnable() {
              @Override
              public void run() {
                float radius = 1.25f;
                int count = 20;
                for (int i = 0; i < count; i++) {
                  double theta = Math.toRadians((360 / count) * i);
                  double x = Math.cos(theta) * radius;
                  double z = Math.sin(theta) * radius;
                  Utils.spawnParticles(pLevel, ParticleTypes.f_235898_, pPlayer.m_20182_().f_82479_ + x, pPlayer.m_20182_().f_82480_,
                                       pPlayer.m_20182_().f_82481_ + z, 3, 0, 0, 0, 0.1, false);
                }
                radius += 0.2f;
              }
            }, 0.1f, true);
            r += 0.1f;
          }
        }
        // The entity list is fetched again from the player's level; targets that
        // Utils.shouldHealEntity accepts are left out of the damage.
        pPlayer.m_9236_().m_6443_(LivingEntity.class, pPlayer.m_20191_().m_82377_(5, 5, 5),
                livingEntity -> livingEntity != pPlayer && livingEntity.m_6087_() &&
                        !livingEntity.m_5833_() && !Utils.shouldHealEntity(pPlayer, livingEntity)).forEach(targetEntity -> {
          targetEntity.m_6469_(pPlayer.m_269291_().m_269075_(pPlayer), 15);
          // The effect lasts 80 ticks at amplifier 1 and is applied whether or not the hit killed
          // the target.
          targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1));
          if (!targetEntity.m_6084_()) {
            // A kill below 99 souls adds 2, otherwise 1: 97 becomes 99, 98 becomes 100, and 99
            // becomes 100.
            if (getSoulsTag(pStack) < 99) {
              putSoulsTag(pStack, getSoulsTag(pStack) + 2);
            } else {
              putSoulsTag(pStack, getSoulsTag(pStack) + 1);
            }
            // Each kill also restores 1 health to the player; the ServerLevel cast on the next
            // line means this branch needs the server side.
            pPlayer.m_21153_(pPlayer.m_21223_() + 1f);
            ((ServerLevel) targetEntity.m_9236_()).m_8767_(ParticleTypes.f_235898_, targetEntity.m_20185_(), targetEntity.m_20186_() + 0.5,
                    targetEntity.m_20189_(), 5, 0, 0, 0, 0.05);
          }
        });
        // Cooldown slot 4 starts only after a use that passed both checks; the two failure
        // branches below set none.
        pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(abilityTracker -> {
          abilityTracker.addCooldown(4, cd);
        });
      } else {
        pPlayer.m_5661_(Component.m_237115_("message.legendarymod.not_enough_souls").m_130940_(ChatFormatting.RED), true);
      }
    } else {
      pPlayer.m_5661_(Component.m_237115_("message.legendarymod.no_target_in_range").m_130940_(ChatFormatting.RED), true);
    }
  }

  @Override
  public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
    // Adds one soul with no upper bound when the hit leaves the target with m_6084_ false; the
    // ServerLevel cast needs the server side, and the result of super is returned unchanged.
    if (!pTarget.m_6084_()) {
      putSoulsTag(pStack, getSoulsTag(pStack) + 1);
      ((ServerLevel) pTarget.m_9236_()).m_8767_(ParticleTypes.f_235898_, pTarget.m_20185_(), pTarget.m_20186_() + 0.5,
              pTarget.m_20189_(), 5, 0, 0, 0, 0.05);
    }
    return super.m_7579_(pStack, pTarget, pAttacker);
  }

  public static void putSoulsTag(ItemStack pStack, int pSouls) {
    // m_41784_ gives the stack a tag if it has none, and the value overwrites any earlier count.
    pStack.m_41784_().m_128405_(SOULS, pSouls);
  }

  public static int getSoulsTag(ItemStack pStack) {
    CompoundTag compoundtag = pStack.m_41783_();
    // A stack with no tag reads as 0 and gains no tag from reading; a tag without the key also
    // gives 0 from m_128451_.
    return compoundtag != null ? compoundtag.m_128451_(SOULS) : 0;
  }
}
