/*
 * Implements a bottle that reacts only when used on one entity type at close range. m_7203_ asks
 * findTarget for a living entity under a short raycast; only when its type is EntityType.f_217015_
 * does it play a sound, give the player a new SOULS_BOTTLE stack, remove one from the used hand,
 * spawn particles on the server and put the item on a 20-tick cooldown.
 */
package net.fendator.legendarymod.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SoulsBottle extends Item {

  public SoulsBottle(Properties pProperties) {
    super(pProperties);
  }

  @Override
  public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.souls_bottle"));
    super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
  }

  @Override
  public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
    ItemStack stackInHand = pPlayer.m_21120_(pUsedHand);
    LivingEntity targetEntity = findTarget(pPlayer);
    // With no target, or any other entity type, the stack is left unchanged here, no cooldown is
    // set, and only the super result is returned.
    if (targetEntity != null) {
      if (targetEntity.m_6095_() == EntityType.f_217015_) {
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11770_, 
                       SoundSource.MASTER, 0.9f, 1.0f);
        pPlayer.m_36356_(new ItemStack(ModItems.SOULS_BOTTLE.get()));
        stackInHand.m_41774_(1);
        if (!pLevel.f_46443_) {
          // Ten particles appear 1.55 blocks above the target's position.
          Utils.spawnParticles(pLevel, ParticleTypes.f_235898_, targetEntity.m_20182_().f_82479_, targetEntity.m_20182_().f_82480_ + 1.55d,
                              targetEntity.m_20182_().f_82481_, 10, 0d, 0d, 0d, 0.05d, false);
        }
        pPlayer.m_36335_().m_41524_(this, 20);
      }
    }
    return super.m_7203_(pLevel, pPlayer, pUsedHand);
  }

  @Nullable
  private LivingEntity findTarget(LivingEntity caster) {
    // The ray reaches only 1.5 blocks; a block hit, a non-living entity or no hit gives null.
    float range = 1.5f;
    HitResult hitResult = Utils.raycastForEntity(caster.m_9236_(), caster, range, true, 0.35f);
    if (hitResult instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity livingTarget) {
      return livingTarget;
    }
    return null;
  }
}
