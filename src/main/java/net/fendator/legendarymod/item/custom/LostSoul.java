/*
 * A sword whose main-hand damage and attack speed come from Config, and which has two
 * key-triggered abilities. While the player holds it in the main hand and is not stunned, the
 * client's inventory tick watches two keys. If the matching cooldown slot in the player's ability
 * capability is zero or less, it sends a SendAbilityPacket. The static ability1 and ability2
 * methods take the level, the player and a cooldown, do the work, and add that cooldown to slot 0
 * or slot 1. ability1 teleports the player along their view and damages entities in front of them.
 * ability2 afflicts living entities within five blocks.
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LostSoul extends SwordItem {
    private int cd1 = 140;
    private int cd2 = 1200;

    public LostSoul(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Adds the three translated description lines before calling the parent, so they come ahead of
     * anything the parent adds.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.lost_soul1"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.lost_soul2"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.lost_soul3"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Only the main-hand slot gets these modifiers, and both use ADDITION. A configured damage of
     * 8 adds 7, and a configured attack speed of 1.6 adds about -2.4; every other slot falls back
     * to the parent.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pSlot, ItemStack stack) {
        if(pSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", Config.lost_soul_damage - 1, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.lost_soul_attack_speed - 4.00000009536743164, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(pSlot, stack);
    }

    @Override
    public void onInventoryTick(ItemStack pStack, Level level, Player player, int pItemSlot, int pSelected) {
        // Only the main hand counts, so carrying the sword elsewhere in the inventory neither
        // clears fall distance nor triggers abilities.
        ItemStack mainHandItem = player.m_21120_(InteractionHand.MAIN_HAND);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility -> {
            if(!player.m_21023_(ModEffects.SPECIAL_STUN.get()) && mainHandItem.m_150930_(this)) {
                // Clears the player's accumulated fall distance on every tick the sword is held
                // and the player is not stunned.
                player.f_19789_ = 0f;
                // Ability 1; the keys exist only on the client, so only the client's tick reads them.
                if(level.f_46443_ && KeyBindingEvent.ABILITY1_KEY.m_90857_() && playerAbility.getCooldown(0) <= 0) {
                    // The cooldown check here only gates the request; slot 0 is filled later by
                    // ability1 itself, on whatever side runs it.
                    ModMessages.sendToServer(new SendAbilityPacket(1, 0));
                }
                // Ability 2
                if(level.f_46443_ && KeyBindingEvent.ABILITY2_KEY.m_90857_() && playerAbility.getCooldown(1) <= 0) {
                    ModMessages.sendToServer(new SendAbilityPacket(1, 1));
                }
            }
        });
        super.onInventoryTick(pStack, level, player, pItemSlot, pSelected);
    }

    public static void ability1(Level level, Player player, int cd) {
        // TP + sound
        Vec3 lookVec = player.m_20252_(0f);
        Vec3 eyePos = player.m_20299_(0f);
        double reach = 15;

        // Casts a ray 15 blocks from the eyes along the view, stopping at block collision shapes
        // and passing through fluids; with no block hit, the location is the ray's far end.
        BlockHitResult hitResult = level.m_45547_(new ClipContext(eyePos, eyePos.m_82520_(lookVec.f_82479_ * reach, lookVec.f_82480_ * reach, lookVec.f_82481_ * reach), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        Vec3 start = player.m_20182_();
        Vec3 end = hitResult.m_82450_();
        // The distance from the feet to the hit point is rounded up, so 6.2 blocks gives 7 steps
        // and 70 trail particles.
        int steps = (int)Math.ceil(start.m_82554_(end));
        // Lowering the end by one cancels the +1 added to y below, so the trail runs from one
        // block above the feet to exactly the hit point.
        Vec3 lineEnd = end.m_82520_(0, -1, 0);
        Vec3 vec = lineEnd.m_82546_(start);
        Vec3 unitVector = vec.m_82541_();
        if (!level.f_46443_) {
            // Each particle sits at j/(steps*10) of the trail length, so the points are evenly
            // spaced and the last one stops just short of the end.
            for (int j = 0; j < steps * 10; j++) {
                double distance = j * vec.m_82553_() / (steps * 10);
                Utils.spawnParticles(level, ParticleTypes.f_235898_,
                        start.f_82479_ + unitVector.f_82479_ * distance,
                        start.f_82480_ + 1 + unitVector.f_82480_ * distance,
                        start.f_82481_ + unitVector.f_82481_ * distance, 2,
                        0,0,0,0.03, false);
            }
        }

        // The sound plays 90 ms later, rounded down to one server tick, through DelayedTask.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.MASTER, 0.7f, 0.4f / (level.m_213780_().m_188501_() * 0.4f + 0.8f));
            }
        };
        DelayedTask.runAfterSeconds(task, 0.09f, true);

        // ax and ay are the horizontal look direction taken from yaw plus 90 degrees; az comes
        // from pitch. They are scaled by 15 to grow the bounding box the way the player faces,
        // and az grows it up and down.
        float ax = (float)Math.cos(Math.toRadians(player.m_146908_() + 90));
        float ay = (float)Math.sin(Math.toRadians(player.m_146908_() + 90));
        float az = (float)Math.sin(Math.toRadians(player.m_146909_() + 90));
        // With yaw 0, ax is 0 and ay is 1, so the box stretches 15 blocks along +Z. Pitch 0 gives
        // az = 1 (one block up and down), while looking straight up or down gives 0. Each match
        // takes 5 damage attributed to the player, while the player is still at the starting
        // point.
        level.m_6443_(LivingEntity.class, player.m_20191_().m_82363_(ax * 15, 0, ay * 15).m_82377_(0, az, 0), livingEntity -> livingEntity != player && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(player, livingEntity)).forEach(e -> e.m_6469_(player.m_269291_().m_269075_(player), 5f));

        // The teleport comes after the damage query, so the box is built around where the player
        // started, not where they land.
        player.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility -> {
            playerAbility.addCooldown(0, cd);
        });
    }

    public static void ability2(Level level, Player player, int cd) {
        // This first query counts the same entities as the one below, so a spectator or ally
        // alone does not let the ability fire and start its cooldown.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(5, 5, 5), livingEntity -> livingEntity != player && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(player, livingEntity));
        // With no target, neither the sound, the particles nor the cooldown happen; the player
        // only gets the red message below.
        if(!targets.isEmpty()) {
            level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(5, 5, 5), livingEntity -> livingEntity != player && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(player, livingEntity)).forEach(en -> {
                if(!level.f_46443_) {
                    Utils.spawnParticles(level, ParticleTypes.f_235898_, en.m_20185_(), en.m_146892_().f_82480_ + 0.75, en.m_20189_(), 1, 0d, 0d, 0d, 0.01, false);
                }
                // 200 ticks is ten seconds at 20 ticks per second; the three false flags turn off
                // the ambient, particle and icon display.
                en.m_7292_(new MobEffectInstance(ModEffects.CLOUDING_MIND.get(), 200, 0, false, false, false));
            });
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12554_, SoundSource.MASTER, 0.7f, 0.8f);
            if(!level.f_46443_) {
                for(float f = 0.1f; f < 2f; f+=0.1f) {
                    int count = 24;
                    float radius = 5;
                    for(int k = 0; k < count; k++) {
                        // 360 / 24 is integer division giving exactly 15 degrees, so the 24 points
                        // close the circle. For example, k = 6 gives 90 degrees, placing the point
                        // at x ≈ 0, z = 5.
                        double angle = (Math.toRadians(360 /count)) * k;
                        double x = (Math.cos(angle) * radius);
                        double z = (Math.sin(angle) * radius);
                        Utils.spawnParticles(level, ParticleTypes.f_235898_, player.m_20182_().f_82479_ + x, player.m_20182_().f_82480_ + 0.55, player.m_20182_().f_82481_ + z, 3, 0d, 0d, 0d, 0.1, false);
                    }
                }
            }
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(playerAbility -> {
                playerAbility.addCooldown(1, cd);
            });
        }
        else {
            // The true flag shows the message above the hotbar instead of in chat.
            player.m_5661_(Component.m_237115_("message.legendarymod.no_target_in_range").m_130940_(ChatFormatting.RED), true);
        }
    }

    private @Nullable LivingEntity findTarget(LivingEntity player) {
        HitResult result = Utils.raycastForEntity(player.m_9236_(), player, 15f, true, 0.35f);
        if(result instanceof EntityHitResult hitResult && hitResult.m_82443_() instanceof LivingEntity target) {
            return target;
        }
        return null;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }
}
