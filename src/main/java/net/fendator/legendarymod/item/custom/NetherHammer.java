/*
 * Adds a sword-type item whose main-hand attack damage and speed come from Config and whose
 * key-bound ability hits every valid living entity within 5 blocks of the holder. The client's
 * inventory tick watches the ability key and sends a SendAbilityPacket for cooldown slot 10. The
 * static ability1 then applies the area effect and starts that cooldown through the
 * PlayerAbilityProvider capability. Each ordinary hit also has a one-in-ten chance to apply STUN
 * for 40 ticks.
 */
package net.fendator.legendarymod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.PacketPlayerMotion;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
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
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class NetherHammer extends SwordItem {

    private int cd1 = 1800;

    public NetherHammer(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The five rift description lines go into the list before super runs, so they come before
        // anything the parent adds.
        components.add(Component.m_237115_("description.legendarymod.rift1"));
        components.add(Component.m_237115_("description.legendarymod.rift2"));
        components.add(Component.m_237115_("description.legendarymod.rift3"));
        components.add(Component.m_237115_("description.legendarymod.rift4"));
        components.add(Component.m_237115_("description.legendarymod.rift5"));
        super.m_7373_(stack, level, components, flag);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Only the main hand gets the config-driven modifiers; any other slot falls back to
        // SwordItem's own map.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // A Config.rift_damage of 12 gives an ADDITION modifier of 11, because one is
            // subtracted from the config value.
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Weapon modifier",
                            Config.rift_damage - 1, AttributeModifier.Operation.ADDITION));
            builder.put(
                    Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier",
                            Config.rift_attack_speed - 4.000000095367431, AttributeModifier.Operation.ADDITION)
            );
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        // The main hand is read on every call, even when the stack being ticked sits in another
        // slot, so the key only fires while this item is actually held.
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            if(level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                // The key state exists only on the client, so only the client's tick reads it. The
                // server decides the ability from the packet, and the cooldown check here only
                // avoids sending packets while the ability is still on cooldown.
                if (mainHand.m_150930_(this) && KeyBindingEvent.ABILITY1_KEY.m_90857_() && ability.getCooldown(10) <= 0) {
                    // The 10 here must stay equal to the cooldown slot read above and written by
                    // ability1, or the client check and the server cooldown would track different
                    // slots.
                    ModMessages.sendToServer(new SendAbilityPacket(1, 10));
                }
            }
        });

        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    /**
     * Способность: наносит урон, оглушает и поджигает всех существ в радиусе 5 блоков, отбрасывая их от игрока
     */
    public static void ability1(Level level, Player player, int cd) {
        // The first query tests whether anything the second query would hit is in range, so the
        // sound, the player's shake and the cooldown apply only when an entity is affected.
        if(!level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(5D, 5D, 5D),
                entity -> entity != player && entity.m_6087_() && !entity.m_5833_() &&
                        !Utils.shouldHealEntity(player, entity)).isEmpty()) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.MASTER, 1, 1);
            // This repeats the box and predicate of the range check above; if the two ever differ,
            // the sound and cooldown could fire with nobody hit, or entities could be hit with no
            // cooldown.
            level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(5D, 5D, 5D),
                    entity -> entity != player && entity.m_6087_() && !entity.m_5833_() &&
                            !Utils.shouldHealEntity(player, entity))
                    .forEach(entity -> {
                        if(!level.f_46443_) {
                            int count = 24;
                            float radius = 0.9f;
                            for (int i = 0; i < count; i++) {
                                // 360/count is integer division, so count should divide 360 for
                                // the ring to close. With 24 the step is 15 degrees, giving a full
                                // circle of radius 0.9 around the entity's feet.
                                double theta = Math.toRadians(360/count) * i;
                                double x = Math.cos(theta) * radius;
                                double z = Math.sin(theta) * radius;
                                Utils.spawnParticles(level, ParticleTypes.f_123744_, entity.m_20182_().f_82479_ + x, entity.m_20182_().f_82480_,
                                        entity.m_20182_().f_82481_ + z, 3, 0.0, 0.0, 0.0, 0.15, false);
                            }
                            // A second identical ring, 0.2 higher, thickens the effect.
                            for (int i = 0; i < count; i++) {
                                double theta = Math.toRadians(360/count) * i;
                                double x = Math.cos(theta) * radius;
                                double z = Math.sin(theta) * radius;
                                Utils.spawnParticles(level, ParticleTypes.f_123744_, entity.m_20182_().f_82479_ + x, entity.m_20182_().f_82480_ + 0.2,
                                        entity.m_20182_().f_82481_ + z, 3, 0.0, 0.0, 0.0, 0.15, false);
                            }
                            // One more particle goes half a block below the entity's position,
                            // outside the rings.
                            Utils.spawnParticles(level, ParticleTypes.f_123813_, entity.m_20185_(), entity.m_20186_() - 0.5, entity.m_20189_(),
                                    1, 0.0, 0.0, 0.0, 0.01, false);
                        }
                        // The effects, the 10.0 damage and the m_20254_ call run on both sides,
                        // while the particles and the knockback run only when level.f_46443_ is
                        // false.
                        entity.m_7292_(new MobEffectInstance(ModEffects.SHAKING.get(), 40, 0, false, false, false));
                        entity.m_6469_(player.m_269291_().m_269075_(player), 10.0f);
                        entity.m_7292_(new MobEffectInstance(ModEffects.STUN.get(), 85));
                        entity.m_20254_(6);
                        if(!level.f_46443_) {
                            // The velocity points away from the player and grows with horizontal
                            // distance. For an entity 4 blocks east, dx is -4, so x gains +0.9
                            // along with a fixed 0.1 upward push.
                            double dx = player.m_20185_() - entity.m_20185_();
                            double dz = player.m_20189_() - entity.m_20189_();
                            entity.m_5997_(-dx * 0.225D, 0.1D, -dz * 0.225D);
                            // A Player target also gets a PacketPlayerMotion with its motion after
                            // the push; the cast to ServerPlayer relies on the m_5776_ check just
                            // before it.
                            if (entity instanceof Player playerEntity && !level.m_5776_()) {
                                ModMessages.sendToPlayer(new PacketPlayerMotion(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_,
                                        entity.m_20184_().f_82481_), (ServerPlayer) playerEntity);
                            }
                        }
                    });
            // The caster's 20 ticks of SHAKING and the cooldown come only after at least one
            // entity was affected.
            player.m_7292_(new MobEffectInstance(ModEffects.SHAKING.get(), 20, 0, false, false, false));
            // When the range check fails, no cooldown is added and the player only gets the red
            // no_target_in_range message, so the key can be tried again at once.
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability ->
                    ability.addCooldown(10, cd));
        } else player.m_5661_(Component.m_237115_("message.legendarymod.no_target_in_range").m_130940_(ChatFormatting.RED), true);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // nextInt(10) returns 0 to 9, so roll == 0 stuns roughly one hit in ten.
        Random random = new Random();
        int roll = random.nextInt(10);
        if (roll == 0) {
            pTarget.m_7292_(new MobEffectInstance(ModEffects.STUN.get(),40));
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

}
