/*
 * A bow that shoots without ammunition, can swap its arrows for ender arrows, and carries two
 * key-bound abilities. On the client, onInventoryTick watches two key bindings. It sends a
 * SendAbilityPacket naming cooldown slot 14 or 15 when that slot in the player's ability
 * capability has run out. ability1 and ability2 are public static methods that take a cooldown
 * length and write it into those same slots. ability2 flips a boolean kept in the stack's own tag,
 * which m_5551_ reads on each release to choose between plain and ender arrows.
 */
package net.fendator.legendarymod.item.custom;

import java.util.List;

import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.StarRainEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

public class EnderBow extends BowItem {

    public EnderBow(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Static, so one value is shared by every EnderBow and every player. m_5551_ overwrites it
     * with each arrow it builds on the server.
     */
    public static AbstractArrow abstractarrow;
    private int cd1 = 1400;
    private int cd2 = 160;

    @Override
    public int m_8105_(ItemStack pStack) {
        // m_5551_ subtracts pTimeLeft from this value, so the charge equals ticks held. For
        // example, releasing with 71980 ticks left gives a charge of 20.
        return 72000;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_6615_() {
        return 15;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents,
                                TooltipFlag pIsAdvanced) {
        // These three lines are added before calling super, so they appear above anything the
        // parent class adds to the tooltip.
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.ender_aspect1"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.ender_aspect2"));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.ender_aspect3"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Abilities are requested only on the client, while the bow is in the main hand and the player
     * lacks SPECIAL_STUN. A request is sent only if the cooldown slot is at or below 0.
     */
    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(
                ability -> {
                    // This branch needs level.f_46443_ to be true, the opposite of the test that
                    // guards arrow spawning in m_5551_. Key polling and arrow creation therefore
                    // never run on the same side.
                    if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get()) && mainHand.m_150930_(this)) {
                        // Each packet carries 1 and the slot it asks for. Slot 14 matches the
                        // cooldown ability1 sets, and slot 15 the one ability2 sets. The two keys
                        // are tested separately, so both requests can go out in the same tick.
                        if (KeyBindingEvent.BOW_ABILITY1_KEY.m_90857_() && ability.getCooldown(14) <= 0) {
                            ModMessages.sendToServer(new SendAbilityPacket(1, 14));
                        }
                        if (KeyBindingEvent.BOW_ABILITY2_KEY.m_90857_() && ability.getCooldown(15) <= 0) {
                            ModMessages.sendToServer(new SendAbilityPacket(1, 15));
                        }
                    }
                }
        );
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
    }

    /**
     * Runs the star-rain attack on whatever living entity findTarget returns, then adds cd to slot
     * 14 of the caster's ability capability.
     */
    public static void ability1(Level pLevel, Player player, ItemStack pStack, int cd) {
        LivingEntity target = findTarget(player);
        if (target != null) {
            pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11687_, SoundSource.MASTER, 0.7F, 1.25F);
            // Stuns each living entity in the target's box grown by 2.5 blocks on every side,
            // which can include the target itself. It never stuns the caster, or any entity for
            // which Utils.shouldHealEntity returns true.
            pLevel.m_6443_(LivingEntity.class, target.m_20191_().m_82377_(2.5D,2.5D,2.5D),
                    livingEntity -> livingEntity != player
                            && livingEntity.m_6087_() && !livingEntity.m_5833_()
                            && !Utils.shouldHealEntity(player, livingEntity))
                    .forEach(targetEntity -> {
                        // 40 ticks is two seconds at the usual 20 ticks per second, and amplifier
                        // 0 is the effect's lowest level.
                        targetEntity.m_7292_(new MobEffectInstance(ModEffects.STUN.get(), 40, 0,
                                false, false, false));
                    });
            // One star spawns 8 blocks directly above the target, then five rings follow. With
            // 4+6+8+10+12 ring stars, each cast spawns 41 StarRainEntity objects, all given 18 as
            // their damage argument.
            StarRainEntity starRain = new StarRainEntity(pLevel, player, 18);
            starRain.m_6034_(target.m_20185_(), (target.m_20186_() + 8), target.m_20189_());
            pLevel.m_7967_(starRain);
            // Each ring is 0.5 wider and 0.5 higher than the one before and holds two more stars.
            // The rings run from radius 0.5 at height 8.5 up to radius 2.5 at height 10.5, forming
            // a widening cone over the target.
            starRain(pLevel, target, player, 0.5F, 4, 18, 8.5F);
            starRain(pLevel, target, player, 1.0F, 6, 18, 9.0F);
            starRain(pLevel, target, player, 1.5F, 8, 18, 9.5F);
            starRain(pLevel, target, player, 2.0F, 10, 18, 10.0F);
            starRain(pLevel, target, player, 2.5F, 12, 18, 10.5F);
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(
                    ability -> {
                        ability.addCooldown(14, cd);
                    });
        } else {
            // A miss only sends the red translated message and skips the cooldown, so the player
            // can try again at once.
            player.m_5661_(Component.m_237115_("message.legendarymod" +
                    ".ability_no_target").m_130940_(ChatFormatting.RED), true);
        }
    }

    /**
     * Toggles the stored flag and puts slot 15 on cooldown. A stack with no flag reads as true, so
     * the first toggle on a fresh bow sets it to false.
     */
    public static void ability2(Level pLevel, Player player, ItemStack stack, int cd) {
       if (!getActive2Tag(stack)) {
           putActive2Tag(stack, true);
       } else {
           putActive2Tag(stack, false);
       }
        // The cooldown is added on every toggle, whichever way the flag flips.
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(
                ability -> {
                    ability.addCooldown(15, cd);
                });
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
            return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // hasAmmo is fixed at true, so unless an onArrowNock listener returns its own result, the
        // else branch runs. The bow can be drawn with no arrows carried.
        boolean hasAmmo = true;
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, pLevel, pPlayer, pHand, hasAmmo);
        if (ret != null) return ret;

        if (!pPlayer.m_150110_().f_35937_ && !hasAmmo) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            pPlayer.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    /**
     * Shoots only if the draw power is at least 0.1. A negative charge returned by onArrowLoose
     * cancels the shot entirely.
     */
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player) {
            Player player = (Player)pEntityLiving;
            boolean hasAmmo = true;
            // The ammo stack is built fresh from Items.f_42412_ on every release and is not taken
            // from the inventory, so no arrow is removed from the player.
            ItemStack itemstack = new ItemStack(Items.f_42412_);

            int charge = this.m_8105_(pStack) - pTimeLeft;
            charge = ForgeEventFactory.onArrowLoose(pStack, pLevel, player, charge, hasAmmo);
            if (charge < 0) return;

            if (hasAmmo) {
                if (itemstack.m_41619_()) {
                    itemstack = new ItemStack(Items.f_42412_);
                }

                float power = m_40661_(charge);
                if (!(power < 0.1D)) {
                    boolean flag1 = true;
                    boolean flag2 = true;
                    // Arrows are built and spawned only when f_46443_ is false, while the sound
                    // below plays on both sides.
                    if (!pLevel.f_46443_) {
                        // itemstack always holds Items.f_42412_, a vanilla item, so the
                        // EnderArrowItem test fails and the ender branch always uses
                        // ModItems.ENDER_ARROW. That cast depends on the registered item being an
                        // ArrowItem.
                        ArrowItem enderArrowItem = (itemstack.m_41720_() instanceof EnderArrowItem ammoItem) ? ammoItem
                                : (ArrowItem) ModItems.ENDER_ARROW.get();
                        ArrowItem arrowItem = (itemstack.m_41720_() instanceof ArrowItem ammoItem) ? ammoItem : (ArrowItem) Items.f_42412_;
                        // The tag flag picks the arrow. False gives the arrow built from
                        // arrowItem. True, which includes a stack with no flag at all, gives an
                        // ender arrow and also makes the extra call with 20 for this item. Both
                        // are created from the same itemstack and player.
                        if (!getActive2Tag(pStack)) {
                            abstractarrow = arrowItem.m_6394_(pLevel, itemstack, player);
                        } else {
                            abstractarrow = enderArrowItem.m_6394_(pLevel, itemstack, player);
                            player.m_36335_().m_41524_(this, 20);
                        }

                        // customArrow is BowItem's hook that may replace the arrow. It runs before
                        // velocity and enchantments are applied, so those settings land on the
                        // arrow that is finally spawned.
                        abstractarrow = customArrow(abstractarrow);
                        // The arrow leaves at power * 3 speed with inaccuracy 1.0. A full draw
                        // gives speed 3.0 and, just below, a critical arrow.
                        abstractarrow.m_37251_(player, player.m_146909_(), player.m_146908_(),
                                0.0F, power * 3.0F, 1.0F);
                        // Only an exact power of 1.0 sets the critical flag. A power of 0.99 gives
                        // speed 2.97 and a normal arrow.
                        if (power == 1.0F) {
                            abstractarrow.m_36762_(true);
                        }

                        int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, pStack);
                        if (powerLevel > 0) {
                            // Adds powerLevel * 0.5 + 0.5 to base damage. For example, level 3
                            // adds 2.0.
                            abstractarrow.m_36781_(abstractarrow.m_36789_() + powerLevel * 0.5D + 0.5D);
                        }

                        int punchLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, pStack);
                        if (punchLevel > 0) {
                            abstractarrow.m_36735_(punchLevel);
                        }

                        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, pStack) > 0) {
                            abstractarrow.m_20254_(100);
                        }

                        pStack.m_41622_(1, player, (entity) -> {
                            entity.m_21190_(player.m_7655_());
                        });
                        // flag1 and flag2 are both literal true, so every arrow from this bow is
                        // set to Pickup.DISALLOWED, whatever the player's mode or the ammo. An
                        // arrow that lands cannot be collected.
                        if (flag1 || player.m_150110_().f_35937_ && (itemstack.m_150930_(Items.f_42737_) || itemstack.m_150930_(Items.f_42738_))) {
                            abstractarrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                        }

                        if (flag2 || player.m_150110_().f_35937_ && (itemstack.m_150930_(Items.f_42737_) || itemstack.m_150930_(Items.f_42738_))) {
                            abstractarrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                        }

                        pLevel.m_7967_(abstractarrow);
                    }

                    // The pitch rises with draw power: 1 / (random * 0.4 + 1.2) + power * 0.5.
                    pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_()
                            * 0.4F + 1.2F) + power * 0.5F);
                    if (!flag1 && !player.m_150110_().f_35937_ && itemstack.m_41619_()) {
                    }
                    if (!flag2 && !player.m_150110_().f_35937_ && itemstack.m_41619_()) {
                    }
                }
            }
            // This sits outside the power test, so the Stats entry is recorded on every release by
            // a player, even one too short to shoot. Only a negative charge from onArrowLoose
            // skips it.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
        float f = ((Player)pEntity).m_21211_() != pStack ? 0.0F :
                ((float)pStack.m_41779_() - ((Player)pEntity).m_21212_()) / 80.0F;
    }

    // Spawns one ring of star rain entities above the target
    private static void starRain(Level pLevel, LivingEntity pTarget, LivingEntity owner,
                                 float radius, int count, float damage, float y) {
        // Places count stars evenly around the target on a circle of the given radius, y blocks
        // above the target's position. 360 / count is integer division, so the spacing is exact
        // only when count divides 360, as 4, 6, 8, 10 and 12 all do. For example, count 6 gives
        // 60-degree steps, and at radius 1.0 the second star sits at x 0.5, z about 0.866.
        for (int i = 0; i < count; i++) {
            double theta = Math.toRadians(360 / count) * i;
            double x = Math.cos(theta) * radius;
            double z = Math.sin(theta) * radius;
            StarRainEntity starRain = new StarRainEntity(pLevel, owner, damage);
            starRain.m_6034_((pTarget.m_20185_() + x), (pTarget.m_20186_() + y), (pTarget.m_20189_() + z));
            pLevel.m_7967_(starRain);
        }
    }

    private static final String ACTIVE2 = "active2";

    /**
     * Writes the flag into the stack's tag, so the choice travels with that one bow stack and each
     * stack keeps its own.
     */
    public static void putActive2Tag(ItemStack stack, boolean active) {
        CompoundTag compoundtag = stack.m_41784_();
        compoundtag.m_128379_(ACTIVE2,active);
    }

    /**
     * Returns true when the stack's tag holds no such flag, which makes ender arrows the default on
     * a new bow, even once its tag holds other values such as its damage.
     */
    public static boolean getActive2Tag(ItemStack stack) {
        CompoundTag compoundtag = stack.m_41783_();
        // Parsed as (tag != null && has key) ? stored value : true, so only a stored false
        // switches ender arrows off.
        return compoundtag != null && compoundtag.m_128441_(ACTIVE2) ? compoundtag.m_128471_(ACTIVE2) : true;
    }


    @Nullable
    private static LivingEntity findTarget(LivingEntity caster) {
        // Passes 24 and the other two arguments as given to Utils.raycastForEntity. Only a hit on
        // a LivingEntity counts, so a block, a miss or a non-living entity gives null, and
        // ability1 then reports that there is no target.
        HitResult hit = Utils.raycastForEntity(caster.m_9236_(), caster,24, true, .35f);
        if (hit instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity livingTarget) {
            return livingTarget;
        }
        return null;
    }

}
