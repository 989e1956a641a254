/*
 * Stuns the local player and locks their controls. The effect spawns a particle above the head on
 * every fifth server tick. A client-only event subscriber then cancels interaction key triggers,
 * zeroes movement input and hides the block highlight whenever the player has
 * ModEffects.SPECIAL_STUN. All control locking happens in these client handlers, not in the effect
 * itself.
 */
package net.fendator.legendarymod.effect.custom;

import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class SpecialStunEffect extends MobEffect {
    public SpecialStunEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        if(livingEntity.f_19797_ % 5 == 0 && !livingEntity.m_9236_().f_46443_) {
            // The particle sits 0.75 above eye height, at the entity's x and z.
            Utils.spawnParticles(livingEntity.m_9236_(), ParticleTypes.f_123810_, livingEntity.m_20182_().f_82479_, livingEntity.m_146892_().f_82480_ + 0.75, livingEntity.m_20182_().f_82481_, 1, 0, 0, 0, 0, false);
        }
        super.m_6742_(livingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    /**
     * Forge registers this class for mod id legendarymod on the client dist only, so client
     * classes such as Minecraft and Input are never loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "legendarymod", value = Dist.CLIENT)
    public static class ClientEventsStun {
        @SubscribeEvent
        public static void onMouseInputStun(InputEvent.InteractionKeyMappingTriggered event) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                // Turning off the swing as well as cancelling the trigger means no hand animation
                // plays either.
                event.setSwingHand(false);
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void onMovementInputStun(MovementInputUpdateEvent event) {
            Player player = event.getEntity();
            if(player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                Input input = event.getInput();
                // The two booleans are cleared and both impulses are set to 0 after the keys have
                // been read, so no key-driven movement or jump reaches the player this tick.
                input.f_108573_ = false;
                input.f_108572_ = false;
                input.f_108567_ = 0;
                input.f_108566_ = 0;
            }
        }

        @SubscribeEvent
        public static void onBlockHighlightStun(RenderHighlightEvent.Block event) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                // Cancelling the event skips drawing the outline of the block the player is
                // looking at.
                event.setCanceled(true);
            }
        }
    }
}
