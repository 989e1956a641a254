/*
 * Tracks a per-stack professions count, stored as an integer in the stack's tag under the key
 * "professions", and turns it into tooltip text and the damage value. putProfessionsTag and
 * getProfessionsTag are the only code here that touches that key, and a stack with no tag reads as
 * 0. Both the tooltip and every inventory tick rewrite the damage value as 13 minus the count, so
 * the bar stays in step with the tag whichever runs first. The tooltip names one vanilla item
 * chosen by the count, for counts 0 through 12.
 */
package net.fendator.legendarymod.item.pillager_update;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GreatEmerald extends Item {
    public GreatEmerald(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Returns true for every stack, the same as CompletedGreatEmerald.
     */
    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    /**
     * Builds its lines in this order: the description with the count in parentheses, a gold
     * heading, at most one bullet naming an item, a blank line, then the inherited lines.
     */
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.great_emerald").m_7220_(Component.m_237113_(" (" + GreatEmerald.getProfessionsTag(pStack) + ")")).m_130940_(ChatFormatting.GRAY));
        pTooltipComponents.add(Component.m_237115_("description.legendarymod.great_emerald1").m_130940_(ChatFormatting.GOLD));
        // Each branch reads the tag again. A count outside 0 to 12, such as 13 or a negative
        // value, matches no branch and adds no bullet. The name shown is m_41778_() of a fresh
        // stack of the chosen item, used as a translation key.
        if(GreatEmerald.getProfessionsTag(pStack) == 0) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42770_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 1) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42774_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 2) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42773_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 3) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42543_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 4) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42775_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 5) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42772_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 6) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42544_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 7) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42726_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 8) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42768_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 9) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42776_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 10) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42719_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 11) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42771_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        } else if (GreatEmerald.getProfessionsTag(pStack) == 12) {
            pTooltipComponents.add(Component.m_237113_("\u25c6 ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(new ItemStack(Items.f_42769_).m_41778_()).m_130940_(ChatFormatting.GOLD)));
        }
        // The blank literal separates these lines from whatever super appends.
        pTooltipComponents.add(Component.m_237113_(""));
        // This is the same damage update as the inventory tick: a count of 5 sets 8, a count of 13
        // sets 0, and a count above 13 gives a negative value.
        pStack.m_41721_(13 - GreatEmerald.getProfessionsTag(pStack));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {

        // The durability bar shows how many professions are still missing
        pStack.m_41721_(13 - GreatEmerald.getProfessionsTag(pStack));
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    /**
     * The put and get helpers share this key, so renaming it would stop the getter from finding
     * values written under the old key.
     */
    private static final String PROFESSIONS = "professions";
    /**
     * Unlike the getter, this goes through m_41784_() with no null check before writing. The value
     * is not range-checked, so counts outside 0 to 12 can be stored.
     */
    public static void putProfessionsTag(ItemStack pStack, int pProfessionsTag) {
        CompoundTag compoundtag = pStack.m_41784_();
        compoundtag.m_128405_(PROFESSIONS, pProfessionsTag);
    }

    public static int getProfessionsTag(ItemStack pStack) {
        CompoundTag compoundtag = pStack.m_41783_();
        // A stack without a tag yields 0, which shows the first bullet item and a damage value of
        // 13.
        return compoundtag != null ? compoundtag.m_128451_(PROFESSIONS) : 0;
    }
}
