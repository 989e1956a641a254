// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LivingEntity: plain; health, attributes, effects, hurt/death with Forge's events, hands, item use, non-players moved by their velocity.
package net.minecraft.world.entity;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new ConcurrentHashMap<>();
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> equipmentModifiers = new EnumMap<>(EquipmentSlot.class);
    private final Brain<?> brain = new Brain<>();
    private float health;
    private boolean dead;
    public int invulnerableTime, hurtTime;
    protected float lastHurt;
    @Nullable private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    protected ItemStack useItem = ItemStack.f_41583_;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.f_22279_).add(Attributes.f_22284_).add(Attributes.ARMOR_TOUGHNESS);
    }

    // Plain tick: fire, hurt timers, held-item modifiers, the item in use, effects; on the server a non-player moves.
    public void m_8119_() {
        super.m_8119_();
        if (invulnerableTime > 0) invulnerableTime--;
        if (hurtTime > 0) hurtTime--;
        refreshHeldModifiers();
        updateUsingItem();
        tickEffects();
        if (!m_9236_().f_46443_ && !(this instanceof Player)) moveByVelocity();
    }

    // Moves by the velocity (a fall stops on top of the first block it meets, no other collision), then it decays:
    // horizontally by 0.91 in the air and 0.91 * 0.6 on the ground; vertically gravity 0.08 (unless no gravity), then 0.98.
    private void moveByVelocity() {
        Vec3 v = m_20184_();
        double vy = m_20096_() ? Math.max(0, v.f_82480_) : v.f_82480_;
        double x = m_20185_() + v.f_82479_, y = m_20186_() + vy, z = m_20189_() + v.f_82481_;
        for (int by = (int) Math.floor(m_20186_()) - 1; vy < 0 && by >= Math.ceil(y) - 1; by--) {
            if (!m_9236_().m_8055_(new BlockPos((int) Math.floor(x), by, (int) Math.floor(z))).m_60795_()) { y = by + 1; vy = 0; }
        }
        m_6034_(x, y, z);
        double f = m_20096_() ? 0.91 * 0.6 : 0.91;
        m_20334_(v.f_82479_ * f, (isNoGravity() ? vy : vy - 0.08) * 0.98, v.f_82481_ * f);
    }

    protected void m_8097_() {}
    public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = (float) tag.m_128459_("Health"); }
    public void m_7380_(CompoundTag tag) { tag.m_128347_("Health", health); }

    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) attributes.getValue(Attributes.f_22276_); }
    public void m_21153_(float h) { health = Math.max(0, Math.min(m_21233_(), h)); }
    /**
     * No LivingHealEvent is posted here, unlike Forge, where a cancelled or changed heal event
     * alters the amount.
     */
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    public boolean m_6087_() { return !m_213877_(); }
    public MobType m_6336_() { return MobType.UNDEFINED; }
    public Brain<?> m_6274_() { return brain; }
    public RandomSource m_217043_() { return f_19796_; }

    public boolean m_6469_(DamageSource source, float amount) {
        // This skips the check, made in Minecraft before any other, of whether the entity is
        // invulnerable to the source.
        if (dead || m_213877_() || health <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_9236_().f_46443_) return false;
        float dealt = amount;
        // Hurt within the last 10 ticks: only the excess over the last hit counts.
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            dealt = amount - lastHurt;
        } else {
            invulnerableTime = 20;
            hurtTime = 10;
        }
        lastHurt = amount;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            attacker.m_21335_(this);
        }
        // The hurt event's amount comes straight off health. Unlike Minecraft, there is no armour,
        // resistance or absorption reduction, no LivingDamageEvent and no knockback away from the
        // attacker.
        m_21153_(health - Math.max(0, event.getAmount()));
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

    /**
     * No LivingDeathEvent is posted and no equipment or experience drops, unlike Forge's die. The
     * entity is also removed at once rather than after Minecraft's death-animation ticks.
     */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        // On the server the loot table entities/<type> drops as item entities.
        if (m_9236_() instanceof ServerLevel level) {
            ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.m_7981_(m_6095_());
            for (ItemStack s : level.m_7654_().rollLoot(new ResourceLocation(type.m_135827_(), "entities/" + type.m_135815_()), this))
                level.m_7967_(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), s));
        }
        m_142687_(RemovalReason.KILLED);
    }

    /**
     * No LivingKnockBackEvent is posted, whereas Forge's knockback posts one that can cancel or
     * change it.
     */
    public void m_147240_(double strength, double x, double z) {
        AttributeInstance kr = m_21051_(Attributes.KNOCKBACK_RESISTANCE);
        strength *= 1 - (kr == null ? 0 : kr.m_22135_());
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 v = m_20184_(), d = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2 - d.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - d.f_82481_);
    }

    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public void m_6703_(@Nullable LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = f_19797_; }
    @Nullable public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTimestamp; }
    public void m_21335_(@Nullable Entity e) { lastHurtMob = e instanceof LivingEntity l ? l : null; lastHurtMobTimestamp = f_19797_; }

    // Effects: modifiers are added and removed on the server side only, as in the game.
    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); }
    @Nullable public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); }
    /**
     * None of Forge's effect events are posted, and Minecraft's check of whether the entity can be
     * affected is skipped.
     */
    public boolean m_7292_(MobEffectInstance in) {
        MobEffect e = in.m_19544_();
        MobEffectInstance old = activeEffects.putIfAbsent(e, in);
        if (old == null) {
            if (!m_9236_().f_46443_) e.m_6385_(this, attributes, in.m_19564_());
            return true;
        }
        if (!old.update(in)) return false;
        if (!m_9236_().f_46443_) {
            e.m_6386_(this, attributes, old.m_19564_());
            e.m_6385_(this, attributes, old.m_19564_());
        }
        return true;
    }
    public boolean m_21195_(MobEffect e) {
        MobEffectInstance in = activeEffects.remove(e);
        if (in != null) onEffectRemoved(in);
        return in != null;
    }
    protected void onEffectRemoved(MobEffectInstance in) {
        if (!m_9236_().f_46443_) in.m_19544_().m_6386_(this, attributes, in.m_19564_());
    }
    public void tickEffects() {
        for (MobEffectInstance in : new ArrayList<>(activeEffects.values()))
            if (!in.tick(this) && activeEffects.remove(in.m_19544_(), in)) onEffectRemoved(in);
    }

    // Hands and armour.
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    // Every entity here is right-handed (the game keeps a player's main arm from its client's option).
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    /**
     * This is empty here, while in the game a swing starts the arm animation and is sent to
     * clients.
     */
    public void m_21190_(InteractionHand hand) {}

    // The equipment's attribute modifiers (Item.getAttributeModifiers), recomputed for every slot.
    public void refreshHeldModifiers() {
        // No LivingEquipmentChangeEvent is posted, unlike Forge, which sends one when a slot's
        // stack changes.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            Multimap<Attribute, AttributeModifier> old = equipmentModifiers.remove(slot);
            if (old != null) old.forEach((a, m) -> { AttributeInstance i = attributes.m_22146_(a); if (i != null) i.removeModifier(m.m_22209_()); });
            ItemStack stack = getItemBySlot(slot);
            if (stack.m_41619_()) continue;
            Multimap<Attribute, AttributeModifier> mods = stack.m_41720_().getAttributeModifiers(slot, stack);
            equipmentModifiers.put(slot, mods);
            mods.forEach((a, m) -> { AttributeInstance i = attributes.m_22146_(a); if (i != null) i.addTransientModifier(m); });
        }
    }

    // Using items: onUseTick each tick, finishUsingItem when the time runs out (unless used on release).
    public void m_6672_(InteractionHand hand) {
        // No LivingEntityUseItemEvent.Start is posted, so the use time is the item's own. In Forge
        // that event may change or cancel it.
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
        usedHand = hand;
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public int m_21212_() { return useItemRemaining; }
    public InteractionHand m_7655_() { return usedHand; }
    protected void updateUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != useItem) { stopUsingItem(); return; }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        if (--useItemRemaining == 0 && !m_9236_().f_46443_ && !useItem.m_41720_().m_41463_(useItem)) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            if (result != useItem) setItemInHand(usedHand, result);
            stopUsingItem();
        }
    }
    public void releaseUsingItem() {
        if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        stopUsingItem();
    }
    public void stopUsingItem() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
}
