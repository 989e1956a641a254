// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Item (with Forge's IForgeItem defaults): plain, only what legendarymod uses.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    final int maxStackSize, maxDamage;
    final Rarity rarity;
    final boolean fireResistant, canRepair;

    public Item(Properties p) {
        maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; rarity = p.rarity; fireResistant = p.fireResistant; canRepair = p.canRepair;
    }
    public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public String getDescriptionId() { return "item." + String.valueOf(id()).replace(':', '.'); }
    public String toString() { String s = String.valueOf(id()); return s.substring(s.indexOf(':') + 1); }
    private ResourceLocation id() { return BuiltInRegistries.f_257033_.m_7981_(this); }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    /**
     * Always passes with the held stack in this stub, unlike the game's Item.use, which starts
     * eating when the item is edible.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    /**
     * Always false in this stub, while the game's Item.isFoil returns whether the stack is
     * enchanted, so enchanted stacks of plain items show no glint here.
     */
    public boolean m_5812_(ItemStack stack) { return false; }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public int m_8105_(ItemStack stack) { return 0; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {}
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }
    public boolean m_41463_(ItemStack stack) { return false; }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {}
    @Nullable
    public Entity createEntity(Level level, Entity location, ItemStack stack) { return null; }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant, canRepair = true;
        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties m_41487_(int n) { maxStackSize = n; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41499_(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties setNoRepair() { canRepair = false; return this; }
    }
}
