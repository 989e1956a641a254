/*
 * Implements a sword-type item whose chosen spell is an int in the stack's tag, and that number
 * decides the main-hand damage bonus, the on-hit emerald drops and what the first ability key
 * does. While the book is in the main hand, the client-side inventory tick shows the current spell
 * and its emerald cost, turns key presses into SendAbilityPacket messages, and opens the spell
 * selection screen. ability1 carries out a spell. Every spell pays through cost, after any ground
 * or target check, then applies its effects and adds to cooldown slot 2 of the
 * PlayerAbilityProvider capability. getSpellTag, getCost, displaySpell and ability1 share the
 * numbering 1 to 13, with 0 meaning no spell.
 */
package net.fendator.legendarymod.item.pillager_update;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;

import net.fendator.legendarymod.Config;
import net.fendator.legendarymod.block.ModBlocks;
import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.LegendaryItemEntity;
import net.fendator.legendarymod.entity.custom.SummonedWolf;
import net.fendator.legendarymod.entity.pillager_update.SafeZoneEntity;
import net.fendator.legendarymod.entity.pillager_update.TrapEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.gui.SelectSpellScreen;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.PacketPlayerMotion;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.particle.custom.BlastwaveParticleOptions;
import net.fendator.legendarymod.sound.ModSounds;
import net.fendator.legendarymod.utils.ModTags;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class VillagerBook extends SwordItem {
    private int cd1 = 40;
    private int cd2 = 40;

    /**
     * Key of the int in the stack's tag that holds the chosen spell; putSpellTag writes it and
     * getSpellTag reads it.
     */
    private static final String SPELL = "spell";
    /**
     * The arguments go straight to SwordItem, but the main-hand damage and speed it would give are
     * replaced in getAttributeModifiers.
     */
    public VillagerBook(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Adds the three enchanted_tome description keys before calling the parent, so they come ahead
     * of anything the parent appends to the list.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237115_("description.legendarymod.enchanted_tome1"));
        components.add(Component.m_237115_("description.legendarymod.enchanted_tome2"));
        components.add(Component.m_237115_("description.legendarymod.enchanted_tome3"));

        super.m_7373_(stack, level, components, flag);
    }

    @Nullable
    @Override
    public Entity createEntity(Level level, Entity location, ItemStack itemStack) {
        // The dropped form of this item is a LegendaryItemEntity placed at the coordinates of the
        // given entity.
        return new LegendaryItemEntity(level, location.m_20185_(), location.m_20186_(), location.m_20189_(), itemStack);
    }

    /**
     * Only the main hand gets custom values; every other slot keeps the parent's. The damage
     * modifier is Config.enchanted_tome_damage minus 1, plus 3 more while no spell is set: a
     * config value of 8 gives 10.0 with no spell and 7.0 with one. The speed modifier is
     * Config.enchanted_tome_attack_speed minus 4.000000095367431, so 1.6 gives about -2.4. The
     * spell is read on every call, so putSpellTag changes the damage the next time modifiers are
     * asked for.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack stack) {
        if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier",
                    getSpellTag(stack) == 0 ? Config.enchanted_tome_damage - 1.0d + 3.0d : Config.enchanted_tome_damage - 1.0d, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Config.enchanted_tome_attack_speed - 4.000000095367431D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(pEquipmentSlot, stack);
    }

    /**
     * Runs for the ticking copy of this item, but every check looks at the player's main-hand
     * stack, so a book anywhere in the inventory drives the display and the key input as long as
     * the main hand also holds this item.
     */
    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int pItemSlot, int pSelected) {
        ItemStack itemStackMainhand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack itemStackOffhand = player.m_21120_(InteractionHand.OFF_HAND);

        // When player.f_19797_ is a multiple of 15 (0, 15, 30 and so on) and the main hand holds
        // this item, the player gets a message joining displaySpell, the villager_book_cost text
        // and getCost followed by ')'. With no spell it shows the fallback profession name and
        // "0)".
        if (player.f_19797_ % 15 == 0) {
            if (itemStackMainhand.m_150930_(this)) {
                player.m_5661_(Component.m_237113_("").m_7220_(displaySpell(itemStackMainhand)).m_7220_(Component.m_237113_("").m_7220_(Component.m_237115_("description.legendarymod.villager_book_cost"))).m_7220_(Component.m_237113_( getCost(itemStackMainhand) + ")")), true);
            }
        }

        // Spell input is read only on the client, where the keys are, and is ignored while
        // SPECIAL_STUN is active or while this book is not the main-hand item.
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                if (itemStackMainhand.m_150930_(this)) {
                    if (KeyBindingEvent.ABILITY1_KEY.m_90857_()) {
                        // Only spell 4 splits on player.m_6144_(). When that is false the cast
                        // request is cooldown-gated. When it is true, SendAbilityPacket(3, 2) goes
                        // out with no cooldown check here.
                        if (getSpellTag(itemStackMainhand) == 4) {
                            if (!player.m_6144_()) {
                                // The outer check has taken the click; only the cooldown gate is
                                // left here.
                                if (ability.getCooldown1(2) <= 0) {
                                    ModMessages.sendToServer(new SendAbilityPacket(2, 2));
                                }
                            } else {
                                ModMessages.sendToServer(new SendAbilityPacket(3, 2));
                            }
                        } else {
                            // Every other spell, including 0 with nothing chosen, sends
                            // SendAbilityPacket(2, 2) only while cooldown slot 2 is at or below
                            // zero; a paid cast in ability1 adds to that same slot.
                            if (ability.getCooldown1(2) <= 0) {
                                ModMessages.sendToServer(new SendAbilityPacket(2, 2));
                            }
                        }
                    }

                    // The second key opens the selection screen when cooldown slot 3 is at or
                    // below zero; no code in this class adds to slot 3.
                    if (KeyBindingEvent.ABILITY2_KEY.m_90857_() && ability.getCooldown1(3) <= 0) {
                        ability2(level, player, itemStackMainhand);
                    }
                }
            }
        });

        super.onInventoryTick(stack, level, player, pItemSlot, pSelected);
    }

    /**
     * Dispatches on the stack's spell number. A branch that fails its ground or target check, or
     * cannot pay its cost, only shows a red message and adds no cooldown. A paid cast adds cd plus
     * a per-spell amount, from 600 to 2400, to cooldown slot 2. Spell 0 and any number above 13
     * match no branch, so nothing happens and nothing is charged. Particles and spell 5's push are
     * guarded by level.f_46443_ being false; sounds, damage, effects, block changes and spell 8's
     * pull are not.
     */
    public static void ability1(Level level, Player player, ItemStack itemStack, int cd) {
        if (getSpellTag(itemStack) == 1) {
            if (cost(player, getCost(itemStack))) {
                // Searches 2.5 blocks around the caster's box and keeps each living entity that
                // passes the shared filter: not the caster, m_6087_ true, m_5833_ false, and not
                // one that Utils.shouldHealEntity reports for the caster. Spells 3, 5, 6, 11 and
                // 12 reuse this filter with other radii.
                level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(2.5, 2.5, 2.5), entity -> {
                    return entity != player && entity.m_6087_() && !entity.m_5833_() && !Utils.shouldHealEntity(player, entity);
                }).forEach(entity -> {
                    // Each target takes 6 damage from a source built from the caster, and the
                    // sound plays at the target's position.
                    entity.m_6469_(player.m_269291_().m_269075_(player), 6.0F);
                    level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12317_, SoundSource.MASTER, 1.0F, 1.0F);
                    if (!level.f_46443_) {
                        // One particle per target, at 0.55 below its eye height, shifted by up to
                        // 0.8 on each axis.
                        Utils.spawnParticles(level, ParticleTypes.f_123766_, (entity.m_20182_().f_82479_ + new Random().nextDouble(-0.8, 0.8)),
                                (entity.m_146892_().f_82480_ - 0.55) + new Random().nextDouble(-0.8, 0.8), (entity.m_20182_().f_82481_ + new Random().nextDouble(-0.8, 0.8)),
                                1, 0.0, 0.0, 0.0, 0.0, false);
                    }
                });
                // The caster's own effect and the cooldown follow even when no entity was in
                // range, because the emeralds are already spent.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 0));
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12575_, SoundSource.MASTER, 1.0F, 1.0F);

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 600);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 2) {
            if (cost(player, getCost(itemStack))) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12510_, SoundSource.MASTER, 1.0F, 1.0F);

                // ImmutableList.of wraps a single list, so the outer loop runs once, over
                // player.m_150109_().f_35975_.
                List<NonNullList<ItemStack>> lists = ImmutableList.of(player.m_150109_().f_35975_);
                for (List<ItemStack> list : lists) {
                    for (int i = 0; i < list.size(); i++) {
                        ItemStack stack = list.get(i);
                        // A stack that is non-empty and passes both m_41768_ and m_41763_ has the
                        // value from m_41773_ lowered by 75 through m_41721_; for example, 120
                        // becomes 45.
                        if (!stack.m_41619_() && stack.m_41768_()) {
                            if (stack.m_41763_()) {
                                stack.m_41721_(stack.m_41773_() - 75);
                            }
                        }
                    }
                }

                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 140, 1));

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 1000);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 3) {
            if (cost(player, getCost(itemStack))) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12574_, SoundSource.MASTER, 1.0F, 1.0F);

                // Filtered targets within 3.5 get f_19599_ for 240 ticks, and the caster gets two
                // effects of the same length at amplifier 1.
                level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(3.5, 3.5, 3.5), entity -> {
                    return entity != player && entity.m_6087_() && !entity.m_5833_() && !Utils.shouldHealEntity(player, entity);
                }).forEach(entity -> {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 240, 0));
                });

                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 240, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 240, 1));

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 600);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 4) {
            // The m_20096_ check comes before cost, so a cast refused with the ground message
            // takes no emeralds and adds no cooldown; spells 5 and 13 use the same order.
            if (player.m_20096_()) {
                if (cost(player, getCost(itemStack))) {
                    // The trap is built with the caster as its third argument, at
                    // player.m_20183_().m_7495_().
                    TrapEntity trap = new TrapEntity(level, player.m_20183_().m_7495_(), player);
                    level.m_7967_(trap);

                    player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                        ability.addCooldown1(2, cd + 1200);
                    });
                } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
            } else player.m_5661_(Component.m_237115_("message.legendarymod.ground").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 5) {
            if (player.m_20096_()) {
                if (cost(player, getCost(itemStack))) {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.PILLAR_CAST.get(), SoundSource.MASTER, 1.5F, 1.0F);
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.PILLAR_PLACE.get(), SoundSource.MASTER, 10.0F, 1.0F);

                    // m_45976_ applies no filter, so every living entity within 3.5 gets SHAKING
                    // for 20 ticks, the caster and allies included, unlike the filtered pass
                    // below.
                    level.m_45976_(LivingEntity.class, player.m_20191_().m_82377_(3.5, 3.5, 3.5)).forEach(entity -> {
                        entity.m_7292_(new MobEffectInstance(ModEffects.SHAKING.get(), 20, 0, false, false, false));
                    });

                    if (!level.f_46443_) {
                        // The blastwave is centred on the caster's block, using m_252807_ for x
                        // and z and the raw block y.
                        Utils.spawnParticles(level, new BlastwaveParticleOptions(new Vector3f(1.0F, 1.0F, 1.0F), 6.0F), player.m_20183_().m_252807_().f_82479_, player.m_20183_().m_123342_(), player.m_20183_().m_252807_().f_82481_, 1, 0.0, 0.0, 0.0, 0.0, false);
                    }

                    level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(3.5, 3.5, 3.5), entity -> {
                        return entity != player && entity.m_6087_() && !entity.m_5833_() && !Utils.shouldHealEntity(player, entity);
                    }).forEach(entity -> {
                        if (!level.f_46443_) {
                            // dx and dz point from the entity to the caster, so their negated
                            // values push it away from the caster, scaled by 0.8. An entity 2
                            // blocks east gets +1.6 on x and 0.12 upward. The push grows with
                            // distance, so entities near the 3.5 edge move most.
                            double dx = player.m_20185_() - entity.m_20185_();
                            double dz = player.m_20189_() - entity.m_20189_();
                            entity.m_5997_(-dx * 0.8, 0.12, -dz * 0.8);

                            // For a player target, the resulting motion is sent to that player's
                            // client in a PacketPlayerMotion; the ServerPlayer cast is reached
                            // only when m_5776_() is false.
                            if (entity instanceof Player && !level.m_5776_()) {
                                ModMessages.sendToPlayer(new PacketPlayerMotion(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_, entity.m_20184_().f_82481_), (ServerPlayer) entity);
                            }
                        }
                        // STUN is applied outside the f_46443_ guard, so it lands on whichever
                        // side runs the cast.
                        entity.m_7292_(new MobEffectInstance(ModEffects.STUN.get(), 15, 0, false, false, false));
                    });

                    // Eight pillars ring the caster: four on the axes at distance 2 with count 4,
                    // and four on the diagonals at (±2, ±2) with count 3. Given placePillar's
                    // offsets, count 4 covers five heights, from one below the caster's block y to
                    // three above, and count 3 covers four heights, from one below to two above.
                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_() + 2, player.m_20183_().m_123342_(), player.m_20183_().m_123343_()), 4);
                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_() - 2, player.m_20183_().m_123342_(), player.m_20183_().m_123343_()), 4);
                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_() + 2), 4);
                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_() - 2), 4);

                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_() + 2, player.m_20183_().m_123342_(), player.m_20183_().m_123343_() + 2), 3);
                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_() - 2, player.m_20183_().m_123342_(), player.m_20183_().m_123343_() - 2), 3);

                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_() - 2, player.m_20183_().m_123342_(), player.m_20183_().m_123343_() + 2), 3);
                    placePillar(level, player, new BlockPos(player.m_20183_().m_123341_() + 2, player.m_20183_().m_123342_(), player.m_20183_().m_123343_() - 2), 3);

                    // The loop makes five passes over the caster's own block. A pass that finds
                    // either tag there turns the block into ModBlocks.STONE, bursts 48 particles
                    // and moves the caster up one. The position is read again after each move, so
                    // the caster can rise by up to five blocks. Once a pass finds no tag, the
                    // caster stays put, and later passes see the same block and do nothing.
                    for (int i = 0; i < 5; i++) {
                        if (level.m_8055_(player.m_20183_()).m_204336_(BlockTags.f_278394_) || level.m_8055_(player.m_20183_()).m_204336_(BlockTags.f_13041_)) {
                            level.m_7731_(player.m_20183_(), ModBlocks.STONE.get().m_49966_(), 10);

                            if (!level.f_46443_) {
                                for (int count = 0; count < 48; count++) {
                                    Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()), (player.m_20183_().m_252807_().f_82479_ + new Random().nextFloat(-0.52F, 0.52F)), (player.m_20183_().m_252807_().f_82480_ + new Random().nextFloat(-0.52F, 0.52F)), (player.m_20183_().m_252807_().f_82481_ + new Random().nextFloat(-0.52F, 0.52F)), 1, 0.0, 0.0, 0.0, 0.0, false);
                                }
                            }

                            player.m_6021_(player.m_20182_().f_82479_, player.m_20182_().f_82480_ + 1.0, player.m_20182_().f_82481_);
                        }
                    }

                    player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, false, false, false));

                    player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                        ability.addCooldown1(2, cd + 800);
                    });
                } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
            } else player.m_5661_(Component.m_237115_("message.legendarymod.ground").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 6) {
            if (cost(player, getCost(itemStack))) {
                // Filtered targets within 3.5 get f_19612_ for 200 ticks. Those that are players
                // also get m_38707_(-4, -2.0F) on m_36324_(), and the caster then gets
                // m_38707_(10, 4.0F).
                level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(3.5, 3.5, 3.5), entity -> {
                    return entity != player && entity.m_6087_() && !entity.m_5833_() && !Utils.shouldHealEntity(player, entity);
                }).forEach(entity -> {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 0));
                    if (entity instanceof Player) ((Player) entity).m_36324_().m_38707_(-4, -2.0F);
                });

                player.m_36324_().m_38707_(10, 4.0F);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11988_, SoundSource.MASTER, 0.6F, 1.0F);

                if (!level.f_46443_) {
                    // Three particle rings at radius 1, 2 and 3, with 36, 72 and 108 points 10°,
                    // 5° and 3.33° apart, each closing one full turn.
                    int count = 36;
                    float radius = 1.0F;

                    for (int i = 0; i < count; i++) {
                        // Integer 360 / 36 is exactly 10, so this ring gets the same even spacing
                        // as the two wider rings, which use 360.0.
                        double theta = Math.toRadians(360 / count) * i;
                        double x = Math.cos(theta) * radius;
                        double z = Math.sin(theta) * radius;

                        // Each particle uses the block state from player.m_20075_() and sits one
                        // block above the caster's y, shifted by up to 0.5 on each axis.
                        Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123814_, player.m_20075_()), (player.m_20182_().f_82479_ + x + new Random().nextFloat(-0.5F, 0.5F)),
                                (player.m_20182_().f_82480_ + 1.0 + new Random().nextFloat(-0.5F, 0.5F)), (player.m_20182_().f_82481_ + z + new Random().nextFloat(-0.5F, 0.5F)), 1, 0.0, 0.0, 0.0, 0.0, false);
                    }
                    for (int i = 0; i < count * 2; i++) {
                        double theta = Math.toRadians(360.0 / (count * 2)) * i;
                        double x = Math.cos(theta) * radius * 2;
                        double z = Math.sin(theta) * radius * 2;

                        Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123814_, player.m_20075_()), (player.m_20182_().f_82479_ + x + new Random().nextFloat(-0.5F, 0.5F)),
                                (player.m_20182_().f_82480_ + 1.0 + new Random().nextFloat(-0.5F, 0.5F)), (player.m_20182_().f_82481_ + z + new Random().nextFloat(-0.5F, 0.5F)), 1, 0.0, 0.0, 0.0, 0.0, false);
                    }
                    for (int i = 0; i < count * 3; i++) {
                        double theta = Math.toRadians(360.0 / (count * 3)) * i;
                        double x = Math.cos(theta) * radius * 3;
                        double z = Math.sin(theta) * radius * 3;

                        Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123814_, player.m_20075_()), (player.m_20182_().f_82479_ + x + new Random().nextFloat(-0.5F, 0.5F)),
                                (player.m_20182_().f_82480_ + 1.0 + new Random().nextFloat(-0.5F, 0.5F)), (player.m_20182_().f_82481_ + z + new Random().nextFloat(-0.5F, 0.5F)), 1, 0.0, 0.0, 0.0, 0.0, false);
                    }
                }

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 800);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 7) {
            if (cost(player, getCost(itemStack))) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11894_, SoundSource.MASTER, 0.55F, 1.0F);
                // Only the caster is affected; this spell has no area pass.
                player.m_7292_(new MobEffectInstance(ModEffects.BLOODLUST.get(), 300, 0, false, false, false));

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 1000);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 8) {
            // The target is found with Utils.findTarget at range 10 before any cost, so when there
            // is no target the player only sees the no_target message, with no emeralds spent and
            // no cooldown.
            LivingEntity target = Utils.findTarget(player, 10, true);

            if (target != null) {
                if (cost(player, getCost(itemStack))) {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11941_, SoundSource.MASTER, 0.9F, 1.0F);

                    // pullEntity adds 0.345 of the horizontal offset toward the caster to the
                    // target's current motion.
                    pullEntity(target, player, 0.345F);

                    // dx and dz point from the caster to the target, so the caster is pushed
                    // slightly the other way: with the target 4 blocks east, the caster gets -0.2
                    // on x and 0.01 upward.
                    double dx = target.m_20185_() - player.m_20185_();
                    double dz = target.m_20189_() - player.m_20189_();

                    player.m_5997_(-dx * 0.05, 0.01, -dz * 0.05);

                    // The target's motion, now including the pull, is sent to its client when the
                    // target is a player and m_5776_() is false.
                    if (target instanceof Player && !level.m_5776_()) {
                        ModMessages.sendToPlayer(new PacketPlayerMotion(target.m_20184_().f_82479_, target.m_20184_().f_82480_, target.m_20184_().f_82481_), (ServerPlayer) target);
                    }

                    target.m_7292_(new MobEffectInstance(ModEffects.STUN.get(), 30, 0, false, false, false));

                    player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                        ability.addCooldown1(2, cd + 600);
                    });
                } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
            } else {
                player.m_5661_(Component.m_237115_("message.legendarymod.ability_no_target").m_130940_(ChatFormatting.RED), true);
            }
        } else if (getSpellTag(itemStack) == 9) {
            if (cost(player, getCost(itemStack))) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12620_, SoundSource.MASTER, 0.675F, 1.0F);

                // Places three wolves at 120° steps on a 1.25 radius. Angle 0 gives (1.25, 0),
                // 120° about (-0.625, 1.083) and 240° about (-0.625, -1.083), relative to the
                // caster and at the caster's y. 360 / 3 divides exactly, so the integer division
                // loses nothing.
                int count = 3;
                float radius = 1.25F;

                for (int i = 0; i < count; i++) {
                    double theta = Math.toRadians(360 / count) * i;
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    SummonedWolf wolf = new SummonedWolf(level, player);
                    wolf.m_6034_(player.m_20185_() + x, player.m_20186_(), player.m_20189_() + z);
                    level.m_7967_(wolf);
                }

                // 2400 is the largest amount any spell adds to slot 2.
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 2400);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 10) {
            // Range is 3, and the target must be a Player: a null result or any other living
            // entity gives the no_target message without charging.
            LivingEntity target = Utils.findTarget(player, 3, true);

            if (target instanceof Player) {
                // Emeralds are taken before steal runs, so a theft that fails still costs the full
                // 8 from getCost.
                if (cost(player, getCost(itemStack))) {
                    // steal adds its own cooldown to cooldown 2: cd + 800, or half that on a failure.
                    steal((Player) target, player, cd + 800);
                } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
            } else {
                player.m_5661_(Component.m_237115_("message.legendarymod.ability_no_target").m_130940_(ChatFormatting.RED), true);
            }
        } else if (getSpellTag(itemStack) == 11) {
            if (cost(player, getCost(itemStack))) {
                // The widest pass: every filtered entity within 12.5 gets three effects lasting
                // 200, 50 and 200 ticks, with no sound or particles.
                level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(12.5, 12.5, 12.5), entity -> {
                    return entity != player && entity.m_6087_() && !entity.m_5833_() && !Utils.shouldHealEntity(player, entity);
                }).forEach(entity -> {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 50, 0));
                    entity.m_7292_(new MobEffectInstance(ModEffects.MARK.get(), 200, 0, false, false, false));
                });

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 800);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 12) {
            if (cost(player, getCost(itemStack))) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11665_, SoundSource.MASTER, 1.0F, 1.0F);

                // Filtered entities within 5 take 4 damage and get DISORIENTATION for 300 ticks.
                // On the server, each also gets 42 particles of f_50322_ around a point 0.4 above
                // its eye height, shifted by up to 0.27.
                level.m_6443_(LivingEntity.class, player.m_20191_().m_82377_(5.0, 5.0, 5.0), entity -> {
                    return entity != player && entity.m_6087_() && !entity.m_5833_() && !Utils.shouldHealEntity(player, entity);
                }).forEach(entity -> {
                    entity.m_6469_(player.m_269291_().m_269075_(player), 4.0F);
                    entity.m_7292_(new MobEffectInstance(ModEffects.DISORIENTATION.get(), 300, 0, false, false, false));


                    if (!level.f_46443_) {
                        for (int count1 = 0; count1 < 42; count1++) {
                            Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50322_.m_49966_()), (entity.m_20185_() + new Random().nextFloat(-0.27F, 0.27F)), (entity.m_146892_().f_82480_ + 0.4 + new Random().nextFloat(-0.27F, 0.27F)), (entity.m_20189_() + new Random().nextFloat(-0.27F, 0.27F)), 1, 0.0, 0.0, 0.0, 0.0, false);
                        }
                    }
                });

                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd + 1200);
                });
            } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
        } else if (getSpellTag(itemStack) == 13) {
            if (player.m_20096_()) {
                if (cost(player, getCost(itemStack))) {
                    // The safe zone is spawned from player.m_20183_().m_7495_() with the caster
                    // passed in, as the trap is in spell 4.
                    SafeZoneEntity safeZone = new SafeZoneEntity(level, player.m_20183_().m_7495_(), player);
                    level.m_7967_(safeZone);

                    player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                        ability.addCooldown1(2, cd + 1000);
                    });
                } else player.m_5661_(Component.m_237115_("message.legendarymod.not_enough_emeralds").m_130940_(ChatFormatting.RED), true);
            } else player.m_5661_(Component.m_237115_("message.legendarymod.ground").m_130940_(ChatFormatting.RED), true);
        }
    }

    /**
     * Picks one random index in target.m_150109_().f_35974_ and acts on whatever is there. A
     * non-empty stack is taken unless it carries ModTags.LEGENDARY_WEAPONS or is the same object
     * the target holds in the main hand, compared by reference. A taken stack goes to the thief,
     * its slot becomes ItemStack.f_41583_, and cooldown slot 2 gets the full cd.
     */
    public static void steal(Player target, Player player, int cd) {
        List<NonNullList<ItemStack>> lists = ImmutableList.of(target.m_150109_().f_35974_);
        for (List<ItemStack> list : lists) {
            // The index ranges over the whole list, so an empty slot is as likely to be picked as
            // a filled one.
            int i = new Random().nextInt(list.size());
            ItemStack itemstack = list.get(i);
            if (!itemstack.m_41619_() && !itemstack.m_204117_(ModTags.LEGENDARY_WEAPONS) && itemstack != target.m_21120_(InteractionHand.MAIN_HAND)) {
                player.m_5661_(Component.m_237113_("+").m_7220_(Component.m_237115_(itemstack.m_41778_())).m_130940_(ChatFormatting.GREEN), true);
                // What the thief's inventory cannot hold is dropped at the thief's feet.
                if (!player.m_36356_(itemstack)) player.m_36176_(itemstack, false);
                // The slot is emptied after the transfer whether the stack went into the thief's
                // inventory or was dropped.
                list.set(i, ItemStack.f_41583_);
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd);
                });
            } else if (itemstack.m_41619_()) {
                // An empty slot usually gets another try
                if (new Random().nextInt(3) != 0) {
                    // nextInt(3) yields 0, 1 or 2, so two rolls in three retry with the same cd,
                    // each retry drawing a new index. If every slot is empty, the chain ends at
                    // the first 0, after three picks on average, with the failure message and cd /
                    // 2.
                    steal(target, player, cd);
                } else {
                    player.m_5661_(Component.m_237115_("message.legendarymod.failed").m_130940_(ChatFormatting.RED), true);
                    player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                        ability.addCooldown1(2, cd / 2);
                    });
                }
            } else {
                // A protected stack fails at once with no retry and adds half of cd; with cd 840
                // that is 420.
                player.m_5661_(Component.m_237115_("message.legendarymod.failed").m_130940_(ChatFormatting.RED), true);
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
                    ability.addCooldown1(2, cd / 2);
                });
            }
        }
    }

    /**
     * Client-only by its annotation and checked again with level.f_46443_; it opens
     * SelectSpellScreen through Minecraft.m_91087_(). onInventoryTick calls it from its
     * client-side branch.
     */
    @OnlyIn(Dist.CLIENT)
    public static void ability2(Level level, Player player, ItemStack itemStack) {
        if (level.f_46443_) {
            Minecraft.m_91087_().m_91152_(new SelectSpellScreen());
        }
    }

    /**
     * Emerald cost per spell number: 5 for spells 1, 3 and 8; 6 for 5 and 13; 7 for 2, 7 and 12; 8
     * for 4 and 10; 10 for 6 and 11; 12 for 9; and 0 for 0 or any other number. cost treats 0 as
     * payable, since any emerald count is at least 0.
     */
    private static int getCost(ItemStack itemStack) {
        int spell = getSpellTag(itemStack);
        return spell == 1 ? 5 : spell == 2 ? 7 : spell == 3 ? 5 : spell == 4 ? 8 : spell == 5 ? 6 : spell == 6 ? 10 : spell == 7 ? 7 : spell == 8 ? 5 : spell == 9 ? 12 : spell == 10 ? 8 : spell == 11 ? 10 : spell == 12 ? 7 : spell == 13 ? 6 : 0;
    }

    /**
     * Maps spell numbers 1 to 13 to a translated villager profession name, keyed
     * "entity.minecraft.villager." plus that profession's f_35600_(); 0 and every other number
     * share the f_35585_ fallback. This chain, getCost and ability1 use the same numbering, so a
     * new spell needs an entry in all three.
     */
    private Component displaySpell(ItemStack itemStack) {
        int spell = getSpellTag(itemStack);
        return spell == 1 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35599_.f_35600_()) : spell == 2 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35586_.f_35600_()) : spell == 3 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35598_.f_35600_()) : spell == 4 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35592_.f_35600_()) : spell == 5 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35595_.f_35600_()) : spell == 6 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35590_.f_35600_()) : spell == 7 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35587_.f_35600_()) : spell == 8 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35591_.f_35600_()) : spell == 9 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35597_.f_35600_()) : spell == 10 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35593_.f_35600_()) : spell == 11 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35588_.f_35600_()) : spell == 12 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35594_.f_35600_()) : spell == 13 ? Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35589_.f_35600_()) :
                Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35585_.f_35600_());
    }

    /**
     * Returns false for every stack, whatever spell it holds.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    /**
     * The drops are created in target.m_9236_() at the target's position and then moved by m_6027_
     * to the scattered point. The parent's result is returned after any drops, so the usual sword
     * handling still follows.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only with no spell selected: 20% of hits drop emeralds, from 1 to 3 of them, since the
        // loop runs nextInt(3)+1 times, rolled once. Each drop is scattered ±0.6 around a point
        // half a block below eye height.
        if (getSpellTag(stack) == 0) {
            if (new Random().nextInt(100) < 20) {
                int drops = new Random().nextInt(3);
                for (int i = 0; i <= drops; i++) {
                    ItemEntity entity = new ItemEntity(target.m_9236_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), new ItemStack(Items.f_42616_));
                    entity.m_146915_(true);

                    double x = new Random().nextDouble(-0.6, 0.6);
                    double y = new Random().nextDouble(-0.6, 0.6);
                    double z = new Random().nextDouble(-0.6, 0.6);
                    entity.m_6027_(target.m_20182_().f_82479_ + x, target.m_146892_().f_82480_ - 0.5 + y, target.m_20182_().f_82481_ + z);
                    target.m_9236_().m_7967_(entity);
                }
            }
        }

        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Adds to the entity's current motion rather than replacing it, and leaves the entity
     * untouched when player is null.
     */
    private static void pullEntity(Entity entity, Player player, float horizontalScale) {
        if (player != null) {
            Vec3 toPlayer = new Vec3(player.m_20185_() - entity.m_20185_(), player.m_20186_() - entity.m_20186_(), player.m_20189_() - entity.m_20189_());
            // Horizontal pull scales by distance but vertical is fixed at 0.1. A target 4 blocks
            // away and 2 below, with horizontalScale 0.345, gets +1.38 sideways and +0.2 up.
            // f_19812_ is set so the new motion is applied.
            entity.m_20256_(entity.m_20184_().m_82520_(toPlayer.m_82490_(horizontalScale).f_82479_, toPlayer.m_82490_(0.1).f_82480_, toPlayer.m_82490_(horizontalScale).f_82481_));
            entity.f_19812_ = true;
        }
    }

    /**
     * Builds a column only when the block two below blockPos has neither of the two tags. It then
     * walks count + 1 heights, from one below blockPos upward: count 3 covers offsets -1, 0, 1 and
     * 2. Each block there carrying f_278394_ or f_13041_ becomes ModBlocks.STONE, with 48
     * particles on the server. Blocks without the tags are left alone, and the walk goes on past
     * them.
     */
    private static void placePillar(Level level, Player player, BlockPos blockPos, int count) {
        if (!level.m_8055_(blockPos.m_6630_(-2)).m_204336_(BlockTags.f_278394_) && !level.m_8055_(blockPos.m_6630_(-2)).m_204336_(BlockTags.f_13041_)) {
            for (int i = 0; i <= count; i++) {
                if (level.m_8055_(blockPos.m_6630_(-1 + i)).m_204336_(BlockTags.f_278394_) || level.m_8055_(blockPos.m_6630_(-1 + i)).m_204336_(BlockTags.f_13041_)) {
                    level.m_7731_(blockPos.m_6630_(-1 + i), ModBlocks.STONE.get().m_49966_(), 10);
                    if (!level.f_46443_) {
                        for (int count1 = 0; count1 < 48; count1++) {
                            Utils.spawnParticles(level, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()), (blockPos.m_6630_(-1 + i).m_252807_().f_82479_ + new Random().nextFloat(-0.52F, 0.52F)), (blockPos.m_6630_(-1 + i).m_252807_().f_82480_ + new Random().nextFloat(-0.52F, 0.52F)), (blockPos.m_6630_(-1 + i).m_252807_().f_82481_ + new Random().nextFloat(-0.52F, 0.52F)), 1, 0.0, 0.0, 0.0, 0.0, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the player can pay, and in that case takes the emeralds. When
     * player.m_7500_() is true, nothing is counted or removed and the answer is always true.
     * Otherwise emeralds are summed over every inventory slot first, and only if the sum reaches
     * cost are any removed, so a player who is short loses nothing.
     */
    private static boolean cost(Player player, int cost) {
        if (!player.m_7500_()) {
            int emeraldCount = 0;
            int emeraldReduce = 0;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack emerald = player.m_150109_().m_8020_(i);
                if (emerald.m_150930_(Items.f_42616_)) {
                    emeraldCount += emerald.m_41613_();
                }
            }

            if (emeraldCount >= cost) {
                // Removal walks the slots in index order. Each inner pass takes one emerald while
                // the slot still holds emeralds and stops once emeraldReduce reaches cost. With
                // cost 7 and emerald stacks of 3 then 10, the first slot gives 3 and the second
                // gives 4, leaving 6 there.
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    ItemStack emerald = player.m_150109_().m_8020_(i);
                    for (int c = 0; c < cost; c++) {
                        if (emerald.m_150930_(Items.f_42616_)) {
                            emeraldReduce++;
                            emerald.m_41774_(1);
                        }
                        if (emeraldReduce >= cost) {
                            break;
                        }
                    }
                    if (emeraldReduce >= cost) {
                        return true;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the spell number under SPELL in the tag from m_41784_, with no range check. Numbers
     * outside 1 to 13 cast nothing, cost 0 and show the fallback name, yet still count as a spell
     * for the damage bonus in getAttributeModifiers.
     */
    public static void putSpellTag(ItemStack stack, int spell) {
        CompoundTag compoundtag = stack.m_41784_();
        compoundtag.m_128405_(SPELL, spell);
    }

    /**
     * Returns 0 when m_41783_ gives no tag; each use in this class treats 0 as no spell chosen.
     */
    public static int getSpellTag(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41783_();
        return compoundtag != null ? compoundtag.m_128451_(SPELL) : 0;
    }
}
