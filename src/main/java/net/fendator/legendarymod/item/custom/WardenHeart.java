/*
 * Implements an item whose use plays a sound and puts the item on a 60-tick cooldown; it adds two
 * tooltip lines and otherwise defers to Item.
 */
package net.fendator.legendarymod.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WardenHeart extends Item {

  public WardenHeart(Properties pProperties) {
    super(pProperties);
  }

  @Override
  public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.warden_heart1"));
    pTooltipComponents.add(Component.m_237115_("description.legendarymod.warden_heart2"));
    super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
  }

  @Override
  public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
    // The sound plays on both sides; pitch is 1 divided by a random value r from m_188501_ scaled
    // into 0.8..1.2, so for r in 0..1 it runs from 1.25 at r = 0 down toward about 0.83.
    pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_215768_,
                   SoundSource.MASTER, 0.6f, 1.0f / (pLevel.m_213780_().m_188501_() * 0.4f + 0.8f));
    pPlayer.m_36335_().m_41524_(this, 60);
    return super.m_7203_(pLevel, pPlayer, pUsedHand);
  }
}
