/*
 * Implements a sword-based weapon whose main-hand attack damage and attack speed come from Config
 * values, with an extra keyed ability and an on-hit vertical launch. On each inventory tick the
 * client checks the ability key, the main-hand item and cooldown slot 4 in the player's ability
 * capability, and sends a SendAbilityPacket when all of them allow it. The static ability1 is the
 * entry point that finds a target, applies effects, motion and damage, and then adds to that same
 * slot 4. Player targets get their new motion pushed through PacketPlayerMotion in both ability1
 * and the hit handler, and dropped copies become LegendaryItemEntity instances.
 */
package net.fendator.legendarymod.item.pillager_update;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.LegendaryItemEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.PacketPlayerMotion;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.particle.custom.FlipBlastwaveParticleOptions;
import net.fendator.legendarymod.sound.ModSounds;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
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

public class GolemGlove extends SwordItem {
    public GolemGlove(Tier tier, int damage, float attackSpeed, Properties properties) {
        super(tier, damage, attackSpeed, properties);
    }
    /**
     * Although declared nullable, this override never returns null: every call builds a fresh
     * entity.
     */
    @Nullable
    @Override
    public Entity createEntity(Level level, Entity location, ItemStack itemStack) {
        // The dropped stack is wrapped in a LegendaryItemEntity at the original entity's position.
        return new LegendaryItemEntity(level, location.m_20185_(), location.m_20186_(), location.m_20189_(), itemStack);
    }

    /**
     * Returns false for every stack, unlike the two emerald items in this package, which return
     * true.
     */
    @Override
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }

    /**
     * The three translated lines are added before the super call, so they appear above anything
     * the base class appends.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.golem_glove1"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.golem_glove2"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.golem_glove3"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Only the main hand gets the custom modifiers, and every other slot falls back to the
     * inherited behaviour. A new immutable map is built on each call, so the Config values are
     * read again each time modifiers are requested.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The modifier is the configured damage minus 1.0, so a configured damage of 10 yields
            // an addition of 9.0.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.golem_glove_damage - 1.0, AttributeModifier.Operation.ADDITION));
            // Speed follows the same pattern with 4.000000095367431 subtracted, so a configured
            // speed of 1.6 yields an addition of about -2.4.
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.golem_glove_attack_speed - 4.000000095367431, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }
    private int cd1 = 800 * 2;

    @Override
    public void onInventoryTick(ItemStack pStack, Level pLevel, final Player pPlayer, int pItemSlot, int pSelected) {
        // This is read once, before the capability callback, so the lambda sees this tick's
        // main-hand stack, which need not be pStack itself.
        final ItemStack mainHandItem = pPlayer.m_21120_(InteractionHand.MAIN_HAND);

        // While the glove is held, the ability key asks the server to cast ability 4
        pPlayer.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            // All five conditions must hold: the client side, where the keys are, no special stun,
            // this glove in the main hand, key pressed, and cooldown slot 4 at zero or below.
            if(pLevel.f_46443_ && !pPlayer.m_21023_(ModEffects.SPECIAL_STUN.get()) && mainHandItem.m_150930_(this) && KeyBindingEvent.ABILITY1_KEY.m_90857_() && ability.getCooldown1(4) <= 0){
                // The second argument matches cooldown slot 4, checked above and added to by
                // ability1. While the key stays down and the client still reads that cooldown as
                // zero or below, the condition is met again on later ticks.
                ModMessages.sendToServer(new SendAbilityPacket(2, 4));
            }
        });
        // Super runs after the ability check on every tick, whether or not a packet was sent.
        super.onInventoryTick(pStack, pLevel, pPlayer, pItemSlot, pSelected);
    }


    /**
     * The cd value is added to cooldown slot 4 only when a target is found, so a miss just shows a
     * red message and leaves the cooldown untouched.
     */
    public static void ability1(Level level, Player player, ItemStack stack, int cd) {
        // The 3 and true go straight to Utils.findTarget, and a null result is the only no-target
        // case.
        LivingEntity target = Utils.findTarget(player, 3, true);
        if (target == null) {
            player.m_5661_(Component.m_237115_("message.legendarymod.ability_no_target").m_130940_(ChatFormatting.RED), true);
        } else {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.PILLAR_CAST.get(), SoundSource.MASTER, 1.52f, 1.4f);
            // dx and dz point from the target toward the player: a player 4 blocks east of the
            // target gives dx = 4 and dz = 0.
            double dx = player.m_20185_() - target.m_20185_();
            double dz = player.m_20189_() - target.m_20189_();
            // Both effects use amplifier 0 with all three flags false; the stun lasts 35 ticks and
            // the second effect 25.
            target.m_7292_(new MobEffectInstance(ModEffects.STUN.get(), 35, 0, false, false, false));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 25, 0, false, false, false));
            target.m_147240_(0.85, dx, dz);
            // The cast to ServerPlayer is reached only for Player targets under the !m_5776_()
            // check. Motion is read after the 0.85 call above, so the packet carries the updated
            // vector.
            if(target instanceof Player && !level.m_5776_()) {
                ModMessages.sendToPlayer(new PacketPlayerMotion(target.m_20184_().f_82479_,target.m_20184_().f_82480_,target.m_20184_().f_82481_), (ServerPlayer) target);
            }
            // The 25.0 damage is applied only after the motion packet has gone out.
            target.m_6469_(player.m_269291_().m_269075_(player), 25.0f);
            if (!level.f_46443_) {
                // Particle x and z sit 0.315 of the way from the target toward the player (dx 4
                // gives an offset of 1.26), and y is the eye height plus 0.375 minus half of
                // m_20192_(). It is skipped when f_46443_ is set, the same flag the key check
                // requires.
                Utils.spawnParticles(level, new FlipBlastwaveParticleOptions(new Vector3f(1.0f, 1.0f, 1.0f), 2f), target.m_20182_().f_82479_ + dx*0.315, target.m_146892_().f_82480_ + 0.375 - target.m_20192_() / 2, target.m_20182_().f_82481_ + dz*0.315, 1, 0, 0, 0, 0, false);
            }
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> ability.addCooldown1(4, cd));
        }
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        double chance;
        // The hit effect needs a Player attacker and a false result from m_41519_(this) on
        // m_36335_(); the call below then passes this item and 30 to that same object.
        if (pAttacker instanceof Player && !((Player) pAttacker).m_36335_().m_41519_(this)) {
            // Because chance is fixed at 0.0, the Math.max calls give knockback 1.0 for
            // non-players and 1.9 for players.
            chance = 0.0;
            double knockback = Math.max(0, 1.0 - chance);
            if (pTarget instanceof Player) {
                knockback = Math.max(0, 1.9 - chance);
            }
            // The vertical term is 0.4 times knockback, which is 0.4 for mobs and 0.76 for
            // players, combined through m_82520_ with zero x and z.
            pTarget.m_20256_(pTarget.m_20184_().m_82520_(0.0, 0.4f * knockback, 0.0));
            // As in ability1, player targets get their new motion sent to their own client through
            // PacketPlayerMotion.
            if(pTarget instanceof Player && !pAttacker.m_9236_().m_5776_()) {
                ModMessages.sendToPlayer(new PacketPlayerMotion(pTarget.m_20184_().f_82479_,pTarget.m_20184_().f_82480_,pTarget.m_20184_().f_82481_), (ServerPlayer) pTarget);
            }
            pAttacker.m_9236_().m_6263_(null, pAttacker.m_20185_(), pAttacker.m_20186_(), pAttacker.m_20189_(), SoundEvents.f_12057_, SoundSource.MASTER, 1.0F, 1.0F);
            ((Player) pAttacker).m_36335_().m_41524_(this, 30);
        }
        // The base class result is returned whether or not the hit effect ran.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }
}
