// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Player: plain; named, an inventory, cooldowns, messages, attack.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final List<Component> actionBarMessages = new CopyOnWriteArrayList<>(), chatMessages = new CopyOnWriteArrayList<>();
    protected boolean creative;
    public int experienceLevel;
    public CraftingMenu containerMenu;

    // The UUID comes from the name (as offline players get it), so a server and a client player of one name share it.
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.eyeHeight = 1.62F;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.f_22281_, 1).add(Attributes.f_22279_, 0.1).add(Attributes.f_22283_);
    }

    // Forge posts the player tick around the whole tick; the inventory ticks inside it.
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        aiStep();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    protected void aiStep() { inventory.tick(); }

    public abstract boolean m_7500_();
    public void setCreative(boolean creative) { this.creative = creative; abilities.f_35937_ = creative; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }
    // The stack as an item entity in the world, where the player drops it from the hand.
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        // The item entity gets no pickup delay and no motion, and randomly is ignored. Vanilla
        // gives it a pickup delay and throws it forward or at random.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }
    public void m_36246_(Stat<?> stat) {}
    public void m_6915_() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
    /**
     * Vanilla Player shows no message here. This stub records each message in one of the two
     * public lists.
     */
    public void m_5661_(Component message, boolean actionBar) { (actionBar ? actionBarMessages : chatMessages).add(message); }
    public void m_213846_(Component message) { chatMessages.add(message); }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.f_35975_.get(slot.getIndex());
        };
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> { if (inventory.selected >= 0 && inventory.selected < 9) inventory.f_35974_.set(inventory.selected, stack); }
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }

    // Deals the attack-damage attribute (held item's modifiers included) as a player attack; the held stack's hurtEnemy on a hit.
    public void attack(Entity target) {
        refreshHeldModifiers();
        ItemStack held = m_21120_(InteractionHand.MAIN_HAND);
        // Unlike vanilla Player.attack, this applies no attack-strength scaling, critical hit,
        // sweep, knockback or enchantment damage bonus, and posts no Forge attack event. The full
        // attribute value is dealt on every call.
        if (target.m_6469_(m_269291_().m_269075_(this), (float) m_21051_(Attributes.f_22281_).m_22135_()) && target instanceof LivingEntity l)
            held.hurtEnemy(l, this);
    }
}
