/*
 * Runs a crossbow that keeps its own ammunition as per-type counts in the item's NBT instead of
 * drawing arrows from the inventory. An "arrow_type" id from 0 to 4 picks which count is spent,
 * how long a charge takes and which ammo stack is built when loading. Every tick in the inventory,
 * the selected type and count are shown and two key bindings are polled. Use either fires the
 * stored projectile or starts a charge. Release after a full charge saves one projectile into the
 * "ChargedProjectiles" list, sets "Charged" and spends one count. Firing spawns from that list and
 * then clears it. The two sound flags are fields of the item object, and each new charge resets
 * them.
 */
package net.fendator.legendarymod.item.pillager_update;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Predicate;

import net.fendator.legendarymod.capability.PlayerAbilityProvider;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.custom.LegendaryItemEntity;
import net.fendator.legendarymod.event.KeyBindingEvent;
import net.fendator.legendarymod.gui.SelectArrowScreen;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.pillager_update.arrow.MarkedArrowItem;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Static helpers declared in this class are what its own unqualified calls resolve to, so the
 * loading, firing and NBT logic below is the code that runs for this item.
 */
public class PillagerCrossbow extends CrossbowItem {

    /**
     * "Charged" holds a boolean written by m_40884_ and read by m_40932_. "ChargedProjectiles"
     * holds the list of saved ammo stacks that m_40928_ appends to, m_40941_ reads and m_40943_
     * empties.
     */
    private static final String TAG_CHARGED = "Charged";
    private static final String TAG_CHARGED_PROJECTILES = "ChargedProjectiles";
    private static final int MAX_CHARGE_DURATION = 25;
    /**
     * Returned by m_6615_.
     */
    public static final int DEFAULT_RANGE = 8;

    /**
     * Set once each sound has played during a charge, so m_5929_ plays each sound no more than
     * once per charge.
     */
    private boolean startSoundPlayed = false;
    private boolean midLoadSoundPlayed = false;
    /**
     * Fractions of the charge time from m_40939_. For example, with a 40-tick charge the start
     * sound triggers once 8 ticks are used and the mid-load sound once 20 ticks are used.
     */
    private static final float START_SOUND_PERCENT = 0.2F;
    private static final float MID_SOUND_PERCENT = 0.5F;
    /**
     * Velocity passed to m_40887_ by m_7203_. m_40945_ raises it to 4.15 when a HIGH_SPEED_ARROW
     * is loaded.
     */
    private static final float ARROW_POWER = 3.15F;
    private static final float FIREWORK_POWER = 1.6F;
    private int cd1 = 40;
    private int cd2 = 40;
    /**
     * Upper limit on the sum of the four stored counts, enforced only when addArrow adds arrows.
     * It is a mutable static, so one value applies to every stack.
     */
    public static int maxArrow = 120;

    public PillagerCrossbow(Properties pProperties) {
        super(pProperties);
    }
    @Nullable
    @Override
    public Entity createEntity(Level world, Entity location, ItemStack itemstack) {
        // The item is dropped as a custom entity at the original entity's position.
        return new LegendaryItemEntity(world, location.m_20185_(), location.m_20186_(), location.m_20189_(), itemstack);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // These three tooltip lines come before whatever the parent class adds.
        pTooltip.add(Component.m_237115_("description.legendarymod.pillager_crossbow1"));
        pTooltip.add(Component.m_237115_("description.legendarymod.pillager_crossbow2"));
        pTooltip.add(Component.m_237115_("description.legendarymod.pillager_crossbow3"));
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slot, int selected) {
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
        // The display refreshes only when player.f_19797_ is a multiple of 15. The main hand wins
        // when both hands hold this item.
        if (player.f_19797_ % 15 == 0) {
            if (mainHand.m_150930_(this)) {
                displayArrow(player, getArrowTypeTag(mainHand), mainHand);
            } else if (offHand.m_150930_(this)) {
                displayArrow(player, getArrowTypeTag(offHand), offHand);
            }
        }
        player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {
            // Abilities are handled only while level.f_46443_ is set and m_21023_ does not report
            // SPECIAL_STUN. Both abilities also require the crossbow in the main hand, unlike the
            // display, which also accepts the off hand.
            if (level.f_46443_ && !player.m_21023_(ModEffects.SPECIAL_STUN.get())) {
                if (mainHand.m_150930_(this)) {
                    if (KeyBindingEvent.BOW_ABILITY1_KEY.m_90857_()) {
                        // Index 17 gates the selection screen. Index 18 is the cooldown that
                        // addArrow and removeArrow raise through addCooldown(18, cd).
                        if (ability.getCooldown(17) <= 0) {
                            ability1(level, player, mainHand);
                        }
                    }
                }
                if (mainHand.m_150930_(this)) {
                    if (KeyBindingEvent.BOW_ABILITY2_KEY.m_90857_()) {
                        if (ability.getCooldown(18) <= 0) {
                            // Only a request leaves here. The counts change in ability2, which
                            // needs the crossbow stack, an ingredient stack and a cooldown from
                            // its caller.
                            ModMessages.sendToServer(new SendAbilityPacket(1, 18));
                        }
                    }
                }
            }
        });

        super.onInventoryTick(stack, level, player, slot, selected);
    }

    /**
     * Opens SelectArrowScreen whenever level.f_46443_ is set. The player and stack arguments are
     * not read.
     */
    @OnlyIn(Dist.CLIENT)
    public static void ability1(Level level, Player player, ItemStack itemStack) {
        if (level.f_46443_) {
            Minecraft.m_91087_().m_91152_(new SelectArrowScreen());
        }
    }

    /**
     * For ids 1 to 4, shows the component from m_41611_ of a fresh stack of the matching arrow,
     * followed by ": " and the stored count. For example, id 2 with "arrow2" at 15 shows the
     * explosive arrow's component and ": 15". Any other id, including 0, shows the vanilla arrow
     * item with the infinity description key instead of a count.
     */
    private void displayArrow(Player player, int id, ItemStack itemStack) {
        if (id == 4) {
            player.m_5661_(new ItemStack(ModItems.HEAVY_ARROW.get()).m_41611_().m_6881_().m_7220_(Component.m_237113_(": " + getArrowTag(itemStack, id))), true);
        } else if (id == 3) {
            player.m_5661_(new ItemStack(ModItems.HIGH_SPEED_ARROW.get()).m_41611_().m_6881_().m_7220_(Component.m_237113_(": " + getArrowTag(itemStack, id))), true);
        } else if (id == 2) {
            player.m_5661_(new ItemStack(ModItems.EXPLOSIVE_ARROW.get()).m_41611_().m_6881_().m_7220_(Component.m_237113_(": " + getArrowTag(itemStack, id))), true);
        } else if (id == 1) {
            player.m_5661_(new ItemStack(ModItems.MARKED_ARROW.get()).m_41611_().m_6881_().m_7220_(Component.m_237113_(": " + getArrowTag(itemStack, id))), true);
        } else {
            player.m_5661_(new ItemStack(Items.f_42412_).m_41611_().m_6881_().m_7220_(Component.m_237115_("description.legendarymod.pillager_crossbow_count_infinity")), true);
        }
    }

    /**
     * Sneaking, as reported by m_6144_, switches from loading to unloading. Each type has its own
     * ingredient and yield per ingredient: types 1 and 2 give 5, type 3 gives 10 and type 4 gives
     * 2. Type 0 matches no branch and changes nothing. The type does not change during the call,
     * so at most one branch runs.
     */
    public static void ability2(Level level, Player player, ItemStack crossbowStack, ItemStack ingredientStack, int cd) {
        if (getArrowTypeTag(crossbowStack) == 1) {
            if (!player.m_6144_()) {
                addArrow(player, crossbowStack, ingredientStack, Items.f_42545_, 5, 1, new ItemStack(ModItems.MARKED_ARROW.get()), cd);}
            else {
                removeArrow(player, crossbowStack, ingredientStack, Items.f_42545_, 5, 1, new ItemStack(ModItems.MARKED_ARROW.get()), cd);}
        }
        if (getArrowTypeTag(crossbowStack) == 2) {
            if (!player.m_6144_()) {
                addArrow(player, crossbowStack, ingredientStack, Items.f_41996_, 5, 2, new ItemStack(ModItems.EXPLOSIVE_ARROW.get()), cd);}
            else {
                removeArrow(player, crossbowStack, ingredientStack, Items.f_41996_, 5, 2, new ItemStack(ModItems.EXPLOSIVE_ARROW.get()), cd);}
        }
        if (getArrowTypeTag(crossbowStack) == 3) {
            if (!player.m_6144_()) {
                addArrow(player, crossbowStack, ingredientStack, Items.f_42402_, 10, 3, new ItemStack(ModItems.HIGH_SPEED_ARROW.get()), cd);}
            else {
                removeArrow(player, crossbowStack, ingredientStack, Items.f_42402_, 10, 3, new ItemStack(ModItems.HIGH_SPEED_ARROW.get()), cd);}
        }
        if (getArrowTypeTag(crossbowStack) == 4) {
            if (!player.m_6144_()) {
                addArrow(player, crossbowStack, ingredientStack, Items.f_42416_, 2, 4, new ItemStack(ModItems.HEAVY_ARROW.get()), cd);}
            else {
                removeArrow(player, crossbowStack, ingredientStack, Items.f_42416_, 2, 4, new ItemStack(ModItems.HEAVY_ARROW.get()), cd);}
        }
    }

    /**
     * Checks the stored projectile list, so it must be evaluated before m_40887_ clears that list.
     * In m_7203_ this holds because it is an argument to that call.
     */
    private static float m_40945_(ItemStack pStack){
        return m_40871_(pStack, ModItems.HIGH_SPEED_ARROW.get()) ? ARROW_POWER + 1.0F : ARROW_POWER;
    }
    /**
     * Does nothing unless the held ingredient matches. The test keeps the total at or below
     * maxArrow after adding. For example, type 3 adds 10, so a total of 110 passes and becomes
     * 120, while 111 is refused. On success, one ingredient is consumed through m_41774_ and the
     * cooldown starts. A refusal adds no cooldown.
     */
    private static void addArrow(Player player, ItemStack crossbowStack, ItemStack ingredientStack, Item ingredient, int count, int id, ItemStack arrowStack, int cd) {
        if (ingredientStack.m_150930_(ingredient)) {
            if (allArrow(crossbowStack) <= maxArrow - count) {
                putArrowTag(crossbowStack, getArrowTag(crossbowStack, id) + count, id);
                ingredientStack.m_41774_(1);
                player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {ability.addCooldown(18, cd);});
            } else {
                // The message puts the current maxArrow value between two translation keys and
                // colours it red.
                player.m_5661_(Component.m_237115_("message.legendarymod.crossbow_capacity1").m_7220_(Component.m_237113_(maxArrow + "")).m_7220_(Component.m_237115_("message.legendarymod.crossbow_capacity2")).m_130940_(ChatFormatting.RED), true);
            }
        }
    }
    /**
     * Ignores the held stack. It only needs at least one batch stored. For example, type 4 with 3
     * stored drops to 1, and one new ingredient item goes to the player through m_36356_. With 1
     * stored, only the red message is shown and no cooldown is added.
     */
    private static void removeArrow(Player player, ItemStack crossbowStack, ItemStack ingredientStack, Item ingredient, int count, int id, ItemStack arrowStack, int cd) {
        if (getArrowTag(crossbowStack, id) >= count) {
            putArrowTag(crossbowStack, getArrowTag(crossbowStack, id) - count, id);
            player.m_36356_(new ItemStack(ingredient));
            player.getCapability(PlayerAbilityProvider.PLAYER_ABILITY).ifPresent(ability -> {ability.addCooldown(18, cd);});
        } else {
            player.m_5661_(Component.m_237115_("message.legendarymod.unable_extract_arrows").m_130940_(ChatFormatting.RED), true);
        }
    }

    /**
     * Charge time in ticks for each selected type: 55 for type 4, 7 for type 3, 40 for types 1 and
     * 2, and 22 for type 0 or any unknown id. m_40853_, m_5929_ and m_8105_ all derive their
     * timing from it.
     */
    public static int m_40939_(ItemStack pCrossbowStack) {
        if (getArrowTypeTag(pCrossbowStack) == 4) {return 55;}
        if (getArrowTypeTag(pCrossbowStack) == 3) {return 7;}
        if (getArrowTypeTag(pCrossbowStack) == 2) {return 40;}
        if (getArrowTypeTag(pCrossbowStack) == 1) {return 40;}

        return 22;
    }

    private static final String ARROW_TYPE = "arrow_type";
    /**
     * m_41784_ creates the stack's tag when missing, so writing always succeeds.
     */
    public static void putArrowTypeTag(ItemStack itemStack, int id) {
        CompoundTag compoundTag = itemStack.m_41784_();
        compoundTag.m_128405_(ARROW_TYPE, id);
    }

    /**
     * A stack with no tag reads as type 0, the default type with no stored count.
     */
    public static int getArrowTypeTag(ItemStack itemStack) {
        CompoundTag compoundTag = itemStack.m_41783_();
        return compoundTag != null ? compoundTag.m_128451_(ARROW_TYPE) : 0;
    }

    private static final String ARROW = "arrow";
    /**
     * Each type's count lives under its own key, "arrow" plus the id. For example, id 3 is stored
     * under "arrow3". No range is enforced on the value written.
     */
    public static void putArrowTag(ItemStack itemStack, int count, int id) {
        CompoundTag compoundTag = itemStack.m_41784_();
        compoundTag.m_128405_(ARROW + id, count);
    }

    public static int getArrowTag(ItemStack itemStack, int id) {
        CompoundTag compoundTag = itemStack.m_41783_();
        return compoundTag != null ? compoundTag.m_128451_(ARROW + id) : 0;
    }

    /**
     * Sums only ids 1 to 4. Type 0 has no count and never counts toward maxArrow.
     */
    public static int allArrow(ItemStack itemStack) {
        return getArrowTag(itemStack, 1) + getArrowTag(itemStack, 2) + getArrowTag(itemStack, 3) + getArrowTag(itemStack, 4);
    }

    /**
     * Type 0 is never empty, so it can always charge. Any other id is empty once its count is
     * below 1.
     */
    private boolean arrowEmpty(ItemStack itemStack, int id) {
        if (id != 0) {
            if (getArrowTag(itemStack, id) < 1) {
                return true;
            }
        } else if (id == 0) {
            return false;
        }
        return false;
    }

    /**
     * m_5551_ calls this only after a projectile was saved, spending one count of the type
     * selected at that moment.
     */
    private void arrowReduce(ItemStack itemStack, int id) {
        putArrowTag(itemStack, getArrowTag(itemStack, id) - 1, id);
    }

    /**
     * Builds the ammo stack from the stored arrow type rather than from the inventory.
     * projectileCount is always 1 here, so exactly one projectile is loaded.
     */
    private static boolean m_40859_(LivingEntity livingEntity, ItemStack itemStack){
        int multishotLevel = 0;
        int projectileCount = multishotLevel == 0 ? 1 : 3;
        boolean freeAmmo = true;
        ItemStack ammo;
        if (getArrowTypeTag(itemStack) == 4) {
            ammo = new ItemStack(ModItems.HEAVY_ARROW.get());
        } else if (getArrowTypeTag(itemStack) == 3) {
            ammo = new ItemStack(ModItems.HIGH_SPEED_ARROW.get());
        } else if (getArrowTypeTag(itemStack) == 2) {
            ammo = new ItemStack(ModItems.EXPLOSIVE_ARROW.get());
        } else if (getArrowTypeTag(itemStack) == 1) {
            ammo = new ItemStack(ModItems.MARKED_ARROW.get());
            // A marked arrow is given the target found by Utils.findTarget with arguments 50 and
            // true. When no target is found, the ammo stack carries none.
            LivingEntity target = Utils.findTarget(livingEntity, 50, true);
            if (target != null) {
                MarkedArrowItem.setTarget(ammo, target);
            }
        } else {
            ammo = new ItemStack(Items.f_42412_);
        }
        // With projectileCount fixed at 1, the loop runs only for k = 0, so the copy branch inside
        // it is never reached.
        ItemStack ammoCopy = ammo.m_41777_();
        for(int k = 0; k < projectileCount; ++k) {
            if (k > 0) {
                ammo = ammoCopy.m_41777_();
            }

            if (ammo.m_41619_() && freeAmmo) {
                ammo = new ItemStack(Items.f_42412_);
                ammoCopy = ammo.m_41777_();
            }

            if (!m_40862_(livingEntity, itemStack, ammo, k > 0, freeAmmo)) {
                return false;
            }
        }

        return true;
    }
    /**
     * freeArrow and pFreeAmmo choose between splitting one item off the ammo stack and copying
     * it. Callers here always pass true, so the ammo is copied and nothing is consumed from it.
     */
    private static boolean m_40862_(LivingEntity pShooter, ItemStack pCrossbowStack, ItemStack pAmmoStack, boolean pExtraProjectile, boolean pFreeAmmo) {
        // An empty ammo stack fails here, which makes m_40859_ return false. m_5551_ then neither
        // sets Charged nor spends a count.
        if (pAmmoStack.m_41619_()) {
            return false;
        } else {
            boolean freeArrow = pFreeAmmo && pAmmoStack.m_41720_() instanceof ArrowItem;
            ItemStack loadedStack;
            if (!freeArrow && !pFreeAmmo && !pExtraProjectile) {
                loadedStack = pAmmoStack.m_41620_(1);
                if (pAmmoStack.m_41619_() && pShooter instanceof Player) {
                }
            } else {
                loadedStack = pAmmoStack.m_41777_();
            }

            // Appends the chosen stack to the crossbow's stored projectile list.
            m_40928_(pCrossbowStack, loadedStack);
            return true;
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // A charged crossbow fires with inaccuracy 1.0, and Charged is then cleared. The
        // projectile list itself is emptied inside m_40887_.
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (m_40932_(itemstack)) {
            m_40887_(pLevel, pPlayer, pHand, itemstack, m_40945_(itemstack), 1.0F);
            m_40884_(itemstack, false);
            return InteractionResultHolder.m_19096_(itemstack);
        } else if (!m_40932_(itemstack)) {
            // Refuses to start a charge when the selected type's count is used up, returning the
            // m_19100_ result.
            if (this.arrowEmpty(itemstack, getArrowTypeTag(itemstack))) {
                return InteractionResultHolder.m_19100_(itemstack);
            } else {
                // Resets both sound flags so the new charge can replay its sounds.
                startSoundPlayed = false;
                midLoadSoundPlayed = false;
                pPlayer.m_6672_(pHand);
                return InteractionResultHolder.m_19096_(itemstack);
            }
        } else {
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack itemStack, int remainingUseTicks) {
        // Sounds are played only while level.f_46443_ is false. Progress is the used ticks,
        // m_41779_ minus remaining, divided by the charge time. While progress stays under 0.2,
        // both flags are cleared.
        if (!level.f_46443_) {
            int quickChargeLevel = EnchantmentHelper.m_44843_(Enchantments.f_44960_, itemStack);
            // m_40851_ picks the start sound from the level of the enchantment read just above.
            SoundEvent startSound = this.m_40851_(quickChargeLevel);
            SoundEvent midLoadSound = quickChargeLevel == 0 ? SoundEvents.f_11842_ : null;
            float progress = (float)(itemStack.m_41779_() - remainingUseTicks) / m_40939_(itemStack);
            if (progress < START_SOUND_PERCENT) {
                startSoundPlayed = false;
                midLoadSoundPlayed = false;
            }

            if (progress >= START_SOUND_PERCENT && !startSoundPlayed) {
                startSoundPlayed = true;
                level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), startSound, SoundSource.PLAYERS, 0.5F, 1.0F);
            }

            // The mid-load sound plays only when the crossbow has no level of the enchantment read
            // above, because midLoadSound is null otherwise.
            if (progress >= MID_SOUND_PERCENT && midLoadSound != null && !midLoadSoundPlayed) {
                midLoadSoundPlayed = true;
                level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), midLoadSound, SoundSource.PLAYERS, 0.5F, 1.0F);
            }
        }

    }

    /**
     * Returns the inherited predicate fields unchanged. Loading in this class builds its ammo from
     * the stored type instead of using them.
     */
    public Predicate<ItemStack> m_6442_() {
        return f_43006_;
    }

    public Predicate<ItemStack> m_6437_() {
        return f_43005_;
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int remainingUseTicks) {
        // Used ticks are the total use length from m_8105_ minus the ticks still remaining. For
        // example, type 3 has a use length of 10. Releasing with 2 ticks left gives 8/7, capped at
        // 1.0, so a projectile loads. Releasing with 5 ticks left gives 5/7, about 0.71, so
        // nothing loads and no count is spent.
        int usedTicks = this.m_8105_(itemStack) - remainingUseTicks;
        float charge = m_40853_(usedTicks, itemStack);
        // Short-circuit order matters here: m_40859_ writes to the projectile list, so it runs
        // only when the charge is full and the crossbow is not already charged.
        if (charge >= 1.0F && !m_40932_(itemStack) && m_40859_(livingEntity, itemStack)) {
            m_40884_(itemStack, true);
            SoundSource soundsource = livingEntity instanceof Player ? SoundSource.PLAYERS : SoundSource.HOSTILE;
            // The pitch is 1/(r*0.5+1)+0.2 with r in [0, 1), which gives a value between about
            // 0.87 and 1.2.
            level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11841_, soundsource, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.5F + 1.0F) + 0.2F);
            arrowReduce(itemStack, getArrowTypeTag(itemStack));
        }
    }

    public static boolean m_40932_(ItemStack pCrossbowStack) {
        CompoundTag compoundtag = pCrossbowStack.m_41783_();
        // Reads false when the stack has no tag.
        return compoundtag != null && compoundtag.m_128471_(TAG_CHARGED);
    }

    public static void m_40884_(ItemStack pCrossbowStack, boolean pIsCharged) {
        CompoundTag compoundtag = pCrossbowStack.m_41784_();
        compoundtag.m_128379_(TAG_CHARGED, pIsCharged);
    }

    private static void m_40928_(ItemStack pCrossbowStack, ItemStack pAmmoStack) {
        CompoundTag compoundtag = pCrossbowStack.m_41784_();
        ListTag listtag;
        // An existing list is reused, so each call adds one entry. Writing the list back stores it
        // even when it was newly created.
        if (compoundtag.m_128425_(TAG_CHARGED_PROJECTILES, 9)) {
            listtag = compoundtag.m_128437_(TAG_CHARGED_PROJECTILES, 10);
        } else {
            listtag = new ListTag();
        }

        CompoundTag ammoTag = new CompoundTag();
        pAmmoStack.m_41739_(ammoTag);
        listtag.add(ammoTag);
        compoundtag.m_128365_(TAG_CHARGED_PROJECTILES, listtag);
    }

    /**
     * Returns an empty list when the stack has no tag or no stored list. Each saved compound is
     * rebuilt into a stack with ItemStack.m_41712_.
     */
    public static List<ItemStack> m_40941_(ItemStack pCrossbowStack) {
        List<ItemStack> ammo = Lists.newArrayList();
        CompoundTag compoundTag = pCrossbowStack.m_41783_();
        if (compoundTag != null && compoundTag.m_128425_(TAG_CHARGED_PROJECTILES, 9)) {
            ListTag listtag = compoundTag.m_128437_(TAG_CHARGED_PROJECTILES, 10);
            if (listtag != null) {

                for(int i = 0; i < listtag.size(); ++i) {
                    CompoundTag compoundtag = listtag.m_128728_(i);
                    ammo.add(ItemStack.m_41712_(compoundtag));
                }

                return ammo;
            }
        }
        return ammo;
    }

    /**
     * Empties the stored list after firing. A stack without a tag is left untouched.
     */
    private static void m_40943_(ItemStack pCrossbowStack) {
        CompoundTag compoundtag = pCrossbowStack.m_41783_();
        if (compoundtag != null) {
            ListTag listtag = compoundtag.m_128437_(TAG_CHARGED_PROJECTILES, 9);
            listtag.clear();
            compoundtag.m_128365_(TAG_CHARGED_PROJECTILES, listtag);
        }
    }

    /**
     * True when any stored projectile is a stack of the given item.
     */
    public static boolean m_40871_(ItemStack pCrossbowStack, Item pAmmoItem) {
        return m_40941_(pCrossbowStack).stream().anyMatch((pAmmoStack) -> {
            return pAmmoStack.m_150930_(pAmmoItem);
        });
    }

    private static void m_40894_(Level pLevel, LivingEntity pShooter, InteractionHand pHand, ItemStack pCrossbowStack, ItemStack pAmmoStack, float pSoundPitch, boolean pIsCreative, float pVelocity, float pInaccuracy, float pAngle) {
        // Spawns exactly one projectile, and only while level.f_46443_ is false.
        if (!pLevel.f_46443_) {
            boolean isFirework = pAmmoStack.m_150930_(Items.f_42688_);
            Projectile projectile;
            if (isFirework) {
                // Firework ammo becomes a rocket placed 0.15 below the shooter's m_20188_ height.
                // Every other stack becomes an arrow from m_40914_ with pickup disallowed.
                projectile = new FireworkRocketEntity(pLevel, pAmmoStack, pShooter, pShooter.m_20185_(), pShooter.m_20188_() - 0.15F, pShooter.m_20189_(), true);
            } else {
                projectile = m_40914_(pLevel, pShooter, pCrossbowStack, pAmmoStack);
                ((AbstractArrow)projectile).f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                if (pIsCreative || pAngle != 0.0F) {
                    ((AbstractArrow)projectile).f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                }
            }

            // CrossbowAttackMob shooters aim through their own m_5811_ callback. For other
            // shooters, the view vector is rotated by pAngle degrees around the m_20289_ vector.
            // For example, -10 degrees becomes about -0.1745 radians.
            if (pShooter instanceof CrossbowAttackMob) {
                CrossbowAttackMob crossbowattackmob = (CrossbowAttackMob)pShooter;
                crossbowattackmob.m_5811_(crossbowattackmob.m_5448_(), pCrossbowStack, projectile, pAngle);
            } else {
                Vec3 upVector = pShooter.m_20289_(1.0F);
                Quaternionf quaternion = new Quaternionf().setAngleAxis(pAngle * ((float)Math.PI / 180F), upVector.f_82479_, upVector.f_82480_, upVector.f_82481_);
                Vec3 viewVector = pShooter.m_20252_(1.0F);
                Vector3f direction = viewVector.m_252839_().rotate(quaternion);
                projectile.m_6686_(direction.x(), direction.y(), direction.z(), pVelocity, pInaccuracy);
            }

            // Fireworks cost 3 durability and arrows cost 1. The callback passes the shooting hand
            // to m_21190_.
            pCrossbowStack.m_41622_(isFirework ? 3 : 1, pShooter, (holder) -> {
                holder.m_21190_(pHand);
            });
            pLevel.m_7967_(projectile);
            pLevel.m_6263_(null, pShooter.m_20185_(), pShooter.m_20186_(), pShooter.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, pSoundPitch);
        }
    }

    private static AbstractArrow m_40914_(Level pLevel, LivingEntity pShooter, ItemStack pCrossbowStack, ItemStack pAmmoStack) {
        // Ammo whose item is not an ArrowItem falls back to the vanilla arrow item to create the
        // projectile.
        ArrowItem arrowitem = (ArrowItem)(pAmmoStack.m_41720_() instanceof ArrowItem ? pAmmoStack.m_41720_() : Items.f_42412_);
        AbstractArrow abstractarrow = arrowitem.m_6394_(pLevel, pAmmoStack, pShooter);
        if (pShooter instanceof Player) {
            abstractarrow.m_36762_(true);
        }

        abstractarrow.m_36740_(SoundEvents.f_11840_);
        abstractarrow.m_36793_(true);
        // The crossbow's level of enchantment f_44961_ is copied onto the arrow as a byte, but
        // only when it is above zero.
        int pierceLevel = EnchantmentHelper.m_44843_(Enchantments.f_44961_, pCrossbowStack);
        if (pierceLevel > 0) {
            abstractarrow.m_36767_((byte)pierceLevel);
        }

        return abstractarrow;
    }


    public static void m_40887_(Level level, LivingEntity livingEntity, InteractionHand hand, ItemStack itemStack, float pVelocity, float pInaccuracy) {
        // For players, a negative result from Forge's onArrowLoose hook returns before anything
        // fires and before the list is cleared.
        if (livingEntity instanceof Player player && ForgeEventFactory.onArrowLoose(itemStack, livingEntity.m_9236_(), player, 1, true) < 0) return;
        List<ItemStack> list = m_40941_(itemStack);
        float[] soundPitches = m_220023_(livingEntity.m_217043_());

        // Stored entries 0, 1 and 2 fire at 0, -10 and +10 degrees, each with the pitch at the
        // same index. Entries past the third and empty stacks are skipped.
        for(int i = 0; i < list.size(); ++i) {
            ItemStack ammoStack = list.get(i);
            boolean isCreative = livingEntity instanceof Player && ((Player)livingEntity).m_150110_().f_35937_;
            if (!ammoStack.m_41619_()) {
                if (i == 0) {
                    m_40894_(level, livingEntity, hand, itemStack, ammoStack, soundPitches[i], isCreative, pVelocity, pInaccuracy, 0.0F);
                } else if (i == 1) {
                    m_40894_(level, livingEntity, hand, itemStack, ammoStack, soundPitches[i], isCreative, pVelocity, pInaccuracy, -10.0F);
                } else if (i == 2) {
                    m_40894_(level, livingEntity, hand, itemStack, ammoStack, soundPitches[i], isCreative, pVelocity, pInaccuracy, 10.0F);
                }
            }
        }

        // Runs after every entry has been fired, so the list is cleared only once all projectiles
        // have spawned.
        m_40905_(level, livingEntity, itemStack);
    }

    private static float[] m_220023_(RandomSource pRandom) {
        // The first shot always uses pitch 1.0. A random boolean decides which of the other two
        // gets the higher range.
        boolean secondHigh = pRandom.m_188499_();
        return new float[]{1.0F, m_220025_(secondHigh, pRandom), m_220025_(!secondHigh, pRandom)};
    }

    private static float m_220025_(boolean pHighPitch, RandomSource pRandom) {
        // With offset 0.43, the result runs from about 0.86 to 0.99.
        float offset = pHighPitch ? 0.63F : 0.43F;
        // Pitch range: 1 / (r * 0.5 + 1.8) + offset, with r in [0, 1). With offset 0.63 this gives
        // roughly 1.06 to 1.19.
        return 1.0F / (pRandom.m_188501_() * 0.5F + 1.8F) + offset;
    }

    private static void m_40905_(Level pLevel, LivingEntity pShooter, ItemStack pCrossbowStack) {
        // Only a ServerPlayer gets the criteria trigger, which also requires level.f_46443_ to be
        // false, and the use stat for this item. Any shooter still has its list cleared.
        if (pShooter instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)pShooter;
            if (!pLevel.f_46443_) {
                CriteriaTriggers.f_10555_.m_65462_(serverplayer, pCrossbowStack);
            }

            serverplayer.m_36246_(Stats.f_12982_.m_12902_(pCrossbowStack.m_41720_()));
        }

        m_40943_(pCrossbowStack);
    }


    /**
     * The use lasts three ticks longer than the charge time. For example, the default type's 22
     * ticks becomes 25.
     */
    public int m_8105_(ItemStack pStack) {
        return m_40939_(pStack) + 3;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.CROSSBOW;
    }

    /**
     * Enchantment levels 1 to 3 each map to their own start sound. Level 0 or anything above 3
     * gets the default.
     */
    private SoundEvent m_40851_(int pQuickChargeModifier) {
        switch (pQuickChargeModifier) {
            case 1:
                return SoundEvents.f_11844_;
            case 2:
                return SoundEvents.f_11845_;
            case 3:
                return SoundEvents.f_11846_;
            default:
                return SoundEvents.f_11843_;
        }
    }

    /**
     * Capped at 1.0. For example, 30 used ticks with type 1's 40-tick charge gives 0.75.
     */
    private static float m_40853_(int pUsingItemTicks, ItemStack pCrossbowStack) {
        float charge = (float)pUsingItemTicks / m_40939_(pCrossbowStack);
        if (charge > 1.0F) {
            charge = 1.0F;
        }
        return charge;
    }

    /**
     * True only for stacks of this same item.
     */
    public boolean m_41463_(ItemStack pStack) {
        return pStack.m_150930_(this);
    }

    public int m_6615_() {
        return DEFAULT_RANGE;
    }

    /**
     * Returns false for every stack.
     */
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }
}
