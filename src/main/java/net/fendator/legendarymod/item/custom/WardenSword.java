/*
 * Implements a sword with one delayed beam ability. onInventoryTick runs on the client and, when
 * the key check passes and cooldown slot 2 reads 0 or less, sends a SendAbilityPacket. ability1
 * checks for a target and then schedules a sound and the beam through DelayedTask. The beam
 * damages the struck entity and those around it with the player's damage source and draws a
 * particle line along the player's look direction. Main-hand attack stats come from Config.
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
import net.fendator.legendarymod.utils.DelayedTask;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class WardenSword extends SwordItem {

  private int cd1 = 1800;

  public WardenSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
    super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
  }

  @Override
  public boolean m_5812_(ItemStack pStack) {
    return false;
  }

  @Override
  public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.warden_sword1"));
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.warden_sword2"));
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.warden_sword3"));
    super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
  }

  @Override
  public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
    // Config values are offset before use as ADDITION amounts: a configured damage of 12 adds 11,
    // and a configured speed of 1.2 adds about -2.8. Other slots fall back to super.
    if (slot == EquipmentSlot.MAINHAND) {
      ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
      builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.warden_sword_damage - 1, AttributeModifier.Operation.ADDITION));
      builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.warden_sword_attack_speed - 4.000000095367431, AttributeModifier.Operation.ADDITION));
      return builder.build();
    } else {
      return super.getAttributeModifiers(slot, stack);
    }
  }

  @Override
  public void onInventoryTick(ItemStack pStack, Level pLevel, Player pPlayer, int pSlotId, int pIsSelected) {
    // The main-hand stack is checked rather than pStack, so the key only counts while this sword
    // is held.
    ItemStack handItem = pPlayer.m_21120_(InteractionHand.MAIN_HAND);

    pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(abilityTracker -> {
      // The key is sampled on each of the client's inventory ticks and a request is sent to the
      // server; a stunned player cannot trigger it.
      if (pLevel.f_46443_ && !pPlayer.m_21023_(ModEffects.SPECIAL_STUN.get()) && handItem.m_150930_(this)) {
        if (KeyBindingEvent.ABILITY1_KEY.m_90857_() && abilityTracker.getCooldown(2) <= 0) {
          // Slot 2 here is the cooldown slot ability1 fills.
          ModMessages.sendToServer(new SendAbilityPacket(1, 2));
        }
      }
    });
    super.onInventoryTick(pStack, pLevel, pPlayer, pSlotId, pIsSelected);
  }

  /**
   * Needs a target within 18 blocks. After 1 s a second sound plays; after 250 ms a beam fires.
   * Both run later on the server tick through DelayedTask. The cooldown is set right away, not
   * when the beam lands.
   */
  public static void ability1(Level pLevel, Player pPlayer, int cd) {
    // The target check happens now, but the beam casts its own ray 250 ms later, so it can then
    // hit a different entity, a block or nothing. A failed check shows a red message and sets no
    // cooldown.
    if (Utils.findTarget(pPlayer, 18, false) != null) {
      // Pitch is 1 over a random value scaled into 0.8..1.2, from 1.25 down to about 0.83; the
      // delayed sound uses the same formula.
      pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_215772_,
                     SoundSource.MASTER, 1, 1.0f / (pLevel.m_213780_().m_188501_() * 0.4f + 0.8f));
      DelayedTask.runAfterSeconds(new Runnable() {
        @Override
        public void run() {
          pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_215771_,
                         SoundSource.MASTER, 1, 1.0f / (pLevel.m_213780_().m_188501_() * 0.4f + 0.8f));
        }
      }, 1.0f, true);
      DelayedTask.runAfterSeconds(new Runnable() {
        @Override
        public void run() {
          // On a client level the task does nothing, so damage and particles come from the server
          // only.
          if (!pLevel.f_46443_) {
            HitResult hitResult = Utils.raycastForEntity(pLevel, pPlayer, 18, false, 0.25f);
            // Damage needs an entity hit on a living entity; a block hit skips damage but still
            // draws the particle line below.
            if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
              Entity hitEntity = ((EntityHitResult) hitResult).m_82443_();
              if (hitEntity instanceof LivingEntity) {
                // Splash of 30 hits others within 1.5 blocks of the struck entity, sparing the
                // caster and its allies, and then the struck entity itself takes 30.
                hitEntity.m_9236_().m_6443_(LivingEntity.class, hitEntity.m_20191_().m_82377_(1.5, 1.5, 1.5),
                        livingEntity -> livingEntity != hitEntity && livingEntity.m_6087_() && 
                                !livingEntity.m_5833_() && !Utils.shouldHealEntity(pPlayer, livingEntity)).
                        forEach(targetEntity -> targetEntity.m_6469_(pPlayer.m_269291_().m_269075_(pPlayer), 30f));
                // The struck entity is hurt after the splash, and the boolean from applyDamage is
                // ignored.
                applyDamage(hitEntity, 30f, pPlayer.m_269291_().m_269075_(pPlayer));
              }
            }
            // distance is the straight-line length from the player to the hit location. One
            // particle is placed per whole block along the normalised look vector, starting at
            // m_146892_: a hit 7.3 blocks away gives i = 0..7, eight particles. The line follows
            // the look direction at firing time, not the stored hit location.
            float distance = (float) Math.sqrt(hitResult.m_82448_(pPlayer));
            Vec3 lookDirection = pPlayer.m_20154_().m_82541_();
            for (int i = 0; i < distance; i++) {
              Vec3 pos = lookDirection.m_82490_(i).m_82549_(pPlayer.m_146892_());
              Utils.spawnParticles(pLevel, ParticleTypes.f_235902_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0,0, 0, false);
            }
          }
        }
      }, 0.25f, true);
      // This runs before either delayed task, so a beam that later misses still costs the full cd.
      pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(abilityTracker -> {
        abilityTracker.addCooldown(2, cd);
      });
    } else {
      pPlayer.m_5661_(Component.m_237115_("message.legendarymod.ability_no_target").m_130940_(ChatFormatting.RED), true);
    }
  }

  /**
   * Returns exactly what m_6469_ returns for this source and amount, so callers can tell whether
   * the hit was accepted.
   */
  public static boolean applyDamage(Entity pEntity, float baseAmount, DamageSource pDamageSource) {
    if (pEntity.m_6469_(pDamageSource, baseAmount)) {
      return true;
    }
    return false;
  }
}
