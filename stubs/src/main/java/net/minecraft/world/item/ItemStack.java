// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemStack: plain, only what legendarymod and the host use.
package net.minecraft.world.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public static ItemStack m_41712_(CompoundTag t) {
        ResourceLocation id = ResourceLocation.m_135820_(t.m_128461_("id"));
        if (id == null) return f_41583_;
        ItemStack s = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(id), t.m_128451_("Count"));
        if (t.m_128425_("tag", 10)) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }
    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
        // Count is stored as an int tag in this stub; the game writes it as a byte.
        t.m_128405_("Count", count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public boolean m_204117_(TagKey<Item> t) { return t.contains(m_41720_()); }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41774_(int n) { count -= n; }
    public int getMaxStackSize() { return m_41720_().maxStackSize; }
    public ItemStack m_41620_(int n) { int k = Math.min(n, count); ItemStack s = m_41777_(); s.count = k; count -= k; return s; }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }
    public boolean m_41763_() { return !m_41619_() && item.maxDamage > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public int m_41776_() { return m_41720_().maxDamage; }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_() || entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_) return;
        // The full amount is added in this stub; in the game Unbreaking can cancel some of the
        // damage, and breaking also records a statistic.
        int d = m_41773_() + amount;
        m_41721_(d);
        if (d >= m_41776_()) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    public boolean m_41782_() { return !m_41619_() && tag != null; }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public String m_41778_() { return m_41720_().getDescriptionId(); }
    /**
     * Always the item's own name in this stub; the game first shows a custom name set in the
     * stack's display tag.
     */
    public Component m_41611_() { return m_41720_().m_7626_(this); }
    /**
     * Plain brackets in this stub; the game also colours the text by rarity and adds a hover event
     * showing the stack.
     */
    public Component m_41786_() { return Component.m_237113_("[").m_7220_(m_41611_()).m_7220_(Component.m_237113_("]")); }
    public boolean m_41790_() { return m_41720_().m_5812_(this); }
    public boolean hurtEnemy(LivingEntity target, Player attacker) { return m_41720_().m_7579_(this, target, attacker); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { if (!m_41619_()) item.m_6883_(this, level, entity, slot, selected); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
