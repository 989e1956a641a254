/*
 * Holds the local player still while it carries ModEffects.STUN. Three client-only Forge handlers
 * cancel interaction key presses, zero the movement input and cancel the block highlight. Each
 * handler checks m_21023_ again on every event, so the blocking stops once the effect is gone. The
 * effect's own m_6742_ only defers to MobEffect, and m_6584_ always returns true.
 */
package net.fendator.legendarymod.effect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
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

public class StunEffect extends MobEffect {

    public StunEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (!pLivingEntity.m_9236_().m_5776_()){

        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    /**
     * Subscribed for the "legendarymod" id and Dist.CLIENT only, which keeps the client classes
     * used here off a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "legendarymod", value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onMouseInput(InputEvent.InteractionKeyMappingTriggered event) {
            // f_91074_ may be null, for example before a world is joined, so it is checked before
            // use.
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_21023_(ModEffects.STUN.get())) {
                // Cancelling stops the interaction, and setSwingHand(false) also keeps the hand
                // from swinging for it.
                event.setSwingHand(false);
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void onMovementInput(MovementInputUpdateEvent event) {
            // Here the player comes from the event rather than from the Minecraft singleton.
            Player player = event.getEntity();
            if (player.m_21023_(ModEffects.STUN.get())) {
                // Both booleans and both numeric fields of the Input are cleared on every update
                // while the effect lasts, so none of these inputs move the player.
                Input input = event.getInput();
                input.f_108573_ = false;
                input.f_108572_ = false;
                input.f_108567_ = 0;
                input.f_108566_ = 0;
            }
        }

        @SubscribeEvent
        public static void onBlockHighlight(RenderHighlightEvent.Block event) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_21023_(ModEffects.STUN.get())) {
                // Cancelling the event hides the outline of the targeted block while stunned.
                event.setCanceled(true);
            }
        }
    }
}
