/*
 * Scrambles a player's movement input while the DISORIENTATION effect is active. The effect class
 * itself only defers to MobEffect on tick. The work happens in the client-only ClientEventsDes
 * subscriber, which edits the Input object carried by MovementInputUpdateEvent before the game
 * uses it.
 */
package net.fendator.legendarymod.effect.custom;

import net.fendator.legendarymod.effect.ModEffects;
import net.minecraft.client.player.Input;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class DisorientationEffect extends MobEffect {

    public DisorientationEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        super.m_6742_(livingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "legendarymod")
    public static class ClientEventsDes {
        @SubscribeEvent
        public static void onMovementInputDes(MovementInputUpdateEvent event) {
            Player player = event.getEntity();

            // Looks up the registered DISORIENTATION instance, so ModEffects must be registered
            // before any input event reaches this point.
            if (player.m_21023_(ModEffects.DISORIENTATION.get())) {
                Input input = event.getInput();

                // Swap jumping and sneaking, then invert the movement impulses
                if (input.f_108572_) {
                    input.f_108573_ = true;
                    input.f_108572_ = false;
                } else if (input.f_108573_) {
                    input.f_108572_ = true;
                    input.f_108573_ = false;
                }

                // Only the flags decide the new values. When both f_108568_ and f_108569_ are
                // held, f_108568_ wins and gives -1. With neither held, f_108567_ keeps the value
                // the game computed. The same rule holds for f_108571_, f_108570_ and f_108566_.
                if (input.f_108568_) {
                    input.f_108567_ = -1.0F;
                } else if (input.f_108569_) {
                    input.f_108567_ = 1.0F;
                }
                if (input.f_108571_) {
                    input.f_108566_ = 1.0F;
                } else if (input.f_108570_) {
                    input.f_108566_ = -1.0F;
                }
            }
        }
    }
}
