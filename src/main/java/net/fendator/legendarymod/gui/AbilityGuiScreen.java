/*
 * Shows a client-only screen laying out ability slots for a legendary weapon in the main hand and,
 * when a nether shield is in the off hand, for that shield as well. Initialisation adds 16-pixel
 * buttons textured with void.png whose press handlers do nothing, so they only serve as hover
 * targets that show translated tooltips. Rendering draws a frame and the held item's icon at the
 * same coordinates. Both passes reread the player's hands and branch identically on
 * isLegendaryWeapon, legendaryWeaponsAbilitiesNumber and the shield test, so slot positions in the
 * two methods must be edited together.
 */
package net.fendator.legendarymod.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fendator.legendarymod.event.ClientEvents;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.pillager_update.PillagerCrossbow;
import net.fendator.legendarymod.item.pillager_update.VillagerBook;
import net.fendator.legendarymod.utils.ModTags;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen with an empty title; all content comes from the player's current hands, so nothing is
 * passed in.
 */
@OnlyIn(Dist.CLIENT)
public class AbilityGuiScreen extends Screen {
    public AbilityGuiScreen() {
        super(Component.m_237113_(""));
    }

    /**
     * Sheet of 88x88 pixels; only its top-left 22x22 region is used, as the frame drawn behind
     * every slot icon.
     */
    private static final ResourceLocation ABILITYBAR = new ResourceLocation("legendarymod", "textures/gui/abilitybar.png");

    /**
     * Reassigned on each init pass; which of these are set depends on the branch taken, and a
     * field keeps its previous button when the current pass takes a branch that doesn't set it.
     */
    ImageButton button1, button2, button3, buttonP, buttonP2;

    /**
     * Builds the hover buttons: first the main hand's passive and ability slots, then,
     * independently, the off-hand shield's slots.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Clearing the widgets first stops a repeated init, such as after a resize, from stacking
        // duplicate buttons on the old ones.
        this.m_169413_();
        // x is the horizontal centre and y the bottom edge; every slot is offset left and up from
        // these. With a 480x300 screen, x is 240, so two-ability buttons sit at left edges 32
        // (passive), 74 and 94, and the bottom row's top is 300-39+20 = 281.
        int x = f_96543_ / 2;
        int y = f_96544_;
        int xPad = 99;
        int yPad = 39;

        Player player = Minecraft.m_91087_().f_91074_;
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);

        // Two-ability layout: passive at x-208, abilities at x-166 and x-146, which is a 20 px
        // step for a 16 px icon plus a 4 px gap.
        if (isLegendaryWeapon(mainHand) && legendaryWeaponsAbilitiesNumber(mainHand) == 2) {
            // With a shield in the off hand (and not also in the main hand), the main passive is
            // lifted 21 px, to y-40, freeing its bottom-row spot for the shield's ability button
            // added further down.
            if (!mainHand.m_150930_(ModItems.NETHER_SHIELD.get()) && offHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
                buttonP = new ImageButton(x - xPad - 109, y - yPad - 1, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(buttonP);
                // The crossbow's passive tooltip appends the arrow-pairing list from
                // pillagerCrossbow_p; other items show only their translated "_p" text.
                if (mainHand.m_150930_(ModItems.PILLAGER_CROSSBOW.get())) {
                    buttonP.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_p").m_7220_(pillagerCrossbow_p())));
                } else {
                    buttonP.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_p")));
                }
            } else {
                buttonP = new ImageButton(x - xPad - 109, y - yPad + 20, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(buttonP);
                if (mainHand.m_150930_(ModItems.PILLAGER_CROSSBOW.get())) {
                    buttonP.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_p").m_7220_(pillagerCrossbow_p())));
                } else {
                    buttonP.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_p")));
                }
            }
            // The first ability's tooltip gets live detail for the crossbow (loaded arrow state)
            // and the villager book (current spell); other items get just the "_1" key.
            button1 = new ImageButton(x - xPad - 67, y - yPad + 20, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
            });
            this.m_142416_(button1);
            if (mainHand.m_150930_(ModItems.PILLAGER_CROSSBOW.get())) {
                button1.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_1").m_7220_(pillagerCrossbow_1(mainHand))));
            } else if (mainHand.m_150930_(ModItems.VILLAGER_BOOK.get())) {
                button1.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_1").m_7220_(villagerBook_1(mainHand))));
            } else {
                button1.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_1")));
            }
            button2 = new ImageButton(x - xPad - 47, y - yPad + 20, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
            });
            this.m_142416_(button2);
            button2.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_2")));
        } else if (isLegendaryWeapon(mainHand) && legendaryWeaponsAbilitiesNumber(mainHand) == 1) {
            if (!mainHand.m_150930_(ModItems.NETHER_SHIELD.get()) && offHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
                buttonP = new ImageButton(x - xPad - 89, y - yPad - 1, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(buttonP);
                buttonP.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_p")));
            } else {
                buttonP = new ImageButton(x - xPad - 89, y - yPad + 20, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(buttonP);
                buttonP.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_p")));
            }
            button1 = new ImageButton(x - xPad - 47, y - yPad + 20, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
            });
            this.m_142416_(button1);
            button1.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + mainHand.m_41720_() + "_1")));
        } else {
            // A main hand without the legendary tag gets no main-hand buttons; the player's
            // m_6915_ is called instead.
            player.m_6915_();
        }

        // This block checks only the shield and the main hand's ability count, not
        // isLegendaryWeapon, so its column follows the main-hand layout. The count is 1 for any
        // unlisted stack, so the one-ability column is used whenever the main hand isn't one of
        // the eight.
        if (!mainHand.m_150930_(ModItems.NETHER_SHIELD.get()) && offHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
            if (legendaryWeaponsAbilitiesNumber(mainHand) == 2) {
                // The shield's passive goes on top, 21 px above the lifted main passive, and its
                // "_p" and "_1" keys are built from the off-hand item.
                buttonP2 = new ImageButton(x - xPad - 109, y - yPad - 22, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(buttonP2);
                buttonP2.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + offHand.m_41720_() + "_p")));
                // button3 takes the bottom-row spot the main passive would have used without a
                // shield, so the column reads shield passive, main passive, shield ability from
                // top to bottom.
                button3 = new ImageButton(x - xPad - 109, y - yPad + 20, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(button3);
                button3.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + offHand.m_41720_() + "_1")));
            } else if (legendaryWeaponsAbilitiesNumber(mainHand) == 1) {
                // Same stacking as above, shifted to the one-ability column at x-188.
                buttonP2 = new ImageButton(x - xPad - 89, y - yPad - 22, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(buttonP2);
                buttonP2.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + offHand.m_41720_() + "_p")));
                button3 = new ImageButton(x - xPad - 89, y - yPad + 20, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, e -> {
                });
                this.m_142416_(button3);
                button3.m_257544_(Tooltip.m_257550_(Component.m_237115_("description.legendarymod." + offHand.m_41720_() + "_1")));
            }
        }
    }

    /**
     * Four lines, each pairing a vanilla item's translated name with a mod arrow's name in one
     * shared colour (gray, red, aqua, dark gray), joined by " - " and separated by newlines.
     */
    private Component pillagerCrossbow_p() {
        return Component.m_237115_(new ItemStack(Items.f_42545_).m_41778_()).m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237115_(new ItemStack(ModItems.MARKED_ARROW.get()).m_41778_()).m_130940_(ChatFormatting.GRAY))).m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_("\n")).m_7220_(Component.m_237115_(new ItemStack(Items.f_41996_).m_41778_()).m_130940_(ChatFormatting.RED).m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.RED).m_7220_(Component.m_237115_(new ItemStack(ModItems.EXPLOSIVE_ARROW.get()).m_41778_()).m_130940_(ChatFormatting.RED)))).m_7220_(Component.m_237113_("\n")).m_7220_(Component.m_237115_(new ItemStack(Items.f_42402_).m_41778_()).m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237115_(new ItemStack(ModItems.HIGH_SPEED_ARROW.get()).m_41778_()).m_130940_(ChatFormatting.AQUA)))).m_7220_(Component.m_237113_("\n")).m_7220_(Component.m_237115_(new ItemStack(Items.f_42416_).m_41778_()).m_130940_(ChatFormatting.DARK_GRAY).m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.DARK_GRAY).m_7220_(Component.m_237115_(new ItemStack(ModItems.HEAVY_ARROW.get()).m_41778_()).m_130940_(ChatFormatting.DARK_GRAY))));
    }

    /**
     * Picks the description by the stack's arrow type. For types 1 to 4 it shows the arrow text, a
     * green count from getArrowTag for that type, and a green "all_arrow" total from allArrow over
     * maxArrow. For example, 12 of 64 reads "12/64", followed by the matching "_d" text.
     */
    private Component pillagerCrossbow_1(ItemStack stack) {
        if (PillagerCrossbow.getArrowTypeTag(stack) == 4) {
            return Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.arrow_4").m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.pillager_crossbow_count")).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(": " + PillagerCrossbow.getArrowTag(stack, PillagerCrossbow.getArrowTypeTag(stack))).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.all_arrow").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(PillagerCrossbow.allArrow(stack) + "/" + PillagerCrossbow.maxArrow).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237115_("description.legendarymod.arrow_4d"))))))));
        } else if (PillagerCrossbow.getArrowTypeTag(stack) == 3) {
            return Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.arrow_3").m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.pillager_crossbow_count")).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(": " + PillagerCrossbow.getArrowTag(stack, PillagerCrossbow.getArrowTypeTag(stack))).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.all_arrow").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(PillagerCrossbow.allArrow(stack) + "/" + PillagerCrossbow.maxArrow).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237115_("description.legendarymod.arrow_3d"))))))));
        } else if (PillagerCrossbow.getArrowTypeTag(stack) == 2) {
            return Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.arrow_2").m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.pillager_crossbow_count")).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(": " + PillagerCrossbow.getArrowTag(stack, PillagerCrossbow.getArrowTypeTag(stack))).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.all_arrow").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(PillagerCrossbow.allArrow(stack) + "/" + PillagerCrossbow.maxArrow).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237115_("description.legendarymod.arrow_2d"))))))));
        } else if (PillagerCrossbow.getArrowTypeTag(stack) == 1) {
            return Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.arrow_1").m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.pillager_crossbow_count")).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(": " + PillagerCrossbow.getArrowTag(stack, PillagerCrossbow.getArrowTypeTag(stack))).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.all_arrow").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(PillagerCrossbow.allArrow(stack) + "/" + PillagerCrossbow.maxArrow).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237115_("description.legendarymod.arrow_1d"))))))));
        } else {
            // Every type other than 1 to 4, including 0 and any negative value, lands here and
            // shows the "infinity" key instead of a stored count; the total line still appears.
            return Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.arrow_0").m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.pillager_crossbow_count")).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237115_("description.legendarymod.pillager_crossbow_count_infinity").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_("\n\n").m_7220_(Component.m_237115_("description.legendarymod.all_arrow").m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237113_(PillagerCrossbow.allArrow(stack) + "/" + PillagerCrossbow.maxArrow).m_130940_(ChatFormatting.GREEN).m_7220_(Component.m_237115_("description.legendarymod.arrow_0d"))))))));
        }
    }

    /**
     * Each spell value maps to its own translation key, so a value of 3 reads
     * "description.legendarymod.villager_book_1_3"; a value with no translation entry shows the
     * raw key.
     */
    private Component villagerBook_1(ItemStack stack) {
        return Component.m_237115_("description.legendarymod.villager_book_1_" + VillagerBook.getSpellTag(stack));
    }

    /**
     * Draws the background, then slot frames and item icons, then the ability bar, and finally the
     * buttons through the superclass. The branches mirror init's positions, each 3 px offset for
     * the frame.
     */
    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        // Background first so everything after is drawn over it.
        m_280273_(gui);

        int x = f_96543_ / 2;
        int y = f_96544_;
        int xPad = 99;
        int yPad = 39;

        Player player = Minecraft.m_91087_().f_91074_;
        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);

        if (isLegendaryWeapon(mainHand) && legendaryWeaponsAbilitiesNumber(mainHand) == 2) {
            if (!mainHand.m_150930_(ModItems.NETHER_SHIELD.get()) && offHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
                // The shader, white colour and texture are set before each frame blit so a tint or
                // texture left by earlier drawing doesn't carry over.
                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.setShaderTexture(0, ABILITYBAR);
                // The 22 px frame starts 3 px left of and above the 16 px icon, centring it since
                // (22-16)/2 = 3. Here that is x-211 against the passive button at x-208.
                gui.m_280163_(ABILITYBAR, x - xPad - 112, y - yPad - 4, 0.0F, 0.0F, 22, 22, 88, 88);

                // Pushing the pose and translating lets the item draw at 0,0 in slot space;
                // popping restores the matrix so later drawing isn't shifted.
                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 109, y - yPad - 1, 0.0F);
                // A scale of 1 leaves the item at its normal 16 px size.
                gui.m_280168_().m_85841_(1.0F, 1.0F, 1.0F);
                gui.m_280480_(mainHand, 0, 0);
                gui.m_280168_().m_85849_();
            } else {
                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.setShaderTexture(0, ABILITYBAR);
                gui.m_280163_(ABILITYBAR, x - xPad - 112, y - yPad + 17, 0.0F, 0.0F, 22, 22, 88, 88);

                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 109, y - yPad + 20, 0.0F);
                gui.m_280168_().m_85841_(1.0F, 1.0F, 1.0F);
                gui.m_280480_(mainHand, 0, 0);
                gui.m_280168_().m_85849_();
            }
        } else if (isLegendaryWeapon(mainHand) && legendaryWeaponsAbilitiesNumber(mainHand) == 1) {
            if (!mainHand.m_150930_(ModItems.NETHER_SHIELD.get()) && offHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.setShaderTexture(0, ABILITYBAR);
                gui.m_280163_(ABILITYBAR, x - xPad - 92, y - yPad - 4, 0.0F, 0.0F, 22, 22, 88, 88);

                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 89, y - yPad - 1, 0.0F);
                gui.m_280168_().m_85841_(1.0F, 1.0F, 1.0F);
                gui.m_280480_(mainHand, 0, 0);
                gui.m_280168_().m_85849_();
            } else {
                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.setShaderTexture(0, ABILITYBAR);
                gui.m_280163_(ABILITYBAR, x - xPad - 92, y - yPad + 17, 0.0F, 0.0F, 22, 22, 88, 88);

                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 89, y - yPad + 20, 0.0F);
                gui.m_280168_().m_85841_(1.0F, 1.0F, 1.0F);
                gui.m_280480_(mainHand, 0, 0);
                gui.m_280168_().m_85849_();
            }
        }

        // The off-hand shield icon is drawn in the top slot (y-61), matching buttonP2 in init,
        // with the column chosen by the main hand's ability count just as there.
        if (!mainHand.m_150930_(ModItems.NETHER_SHIELD.get()) && offHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
            if (legendaryWeaponsAbilitiesNumber(mainHand) == 2) {
                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.setShaderTexture(0, ABILITYBAR);
                gui.m_280163_(ABILITYBAR, x - xPad - 112, y - yPad - 25, 0.0F, 0.0F, 22, 22, 88, 88);

                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 109, y - yPad - 22, 0.0F);
                gui.m_280168_().m_85841_(1.0F, 1.0F, 1.0F);
                gui.m_280480_(offHand, 0, 0);
                gui.m_280168_().m_85849_();
            } else if (legendaryWeaponsAbilitiesNumber(mainHand) == 1) {
                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.setShaderTexture(0, ABILITYBAR);
                gui.m_280163_(ABILITYBAR, x - xPad - 92, y - yPad - 25, 0.0F, 0.0F, 22, 22, 88, 88);

                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 89, y - yPad - 22, 0.0F);
                gui.m_280168_().m_85841_(1.0F, 1.0F, 1.0F);
                gui.m_280480_(offHand, 0, 0);
                gui.m_280168_().m_85849_();
            }
        }

        // The ability bar is drawn after the slot icons so it can overlay them, and before the
        // superclass draws the buttons.
        ClientEvents.renderAbilitybar(gui, Minecraft.m_91087_(), player);
        // The superclass draws the added buttons last, over the frames and icons.
        super.m_88315_(gui, mouseX, mouseY, partialTicks);
    }

    /**
     * Legendary status comes only from membership in the LEGENDARY_WEAPONS item tag.
     */
    public static boolean isLegendaryWeapon(ItemStack stack) {
        if (stack.m_204117_(ModTags.LEGENDARY_WEAPONS)) {
            return true;
        }
        return false;
    }

    /**
     * Only the eight items listed here report two abilities; every other stack, including empty or
     * non-legendary stacks, reports 1. Callers check isLegendaryWeapon separately wherever that
     * matters.
     */
    public static int legendaryWeaponsAbilitiesNumber(ItemStack stack) {
        if (!stack.m_150930_(ModItems.LOST_SOUL.get())
                && !stack.m_150930_(ModItems.SOUL_REAPER.get())
                && !stack.m_150930_(ModItems.SCULK_WAND.get())
                && !stack.m_150930_(ModItems.NETHER_SWORD.get())
                && !stack.m_150930_(ModItems.ENDER_BOW.get())
                && !stack.m_150930_(ModItems.PILLAGER_CROSSBOW.get())
                && !stack.m_150930_(ModItems.PILLAGER_DAGGER.get())
                && !stack.m_150930_(ModItems.VILLAGER_BOOK.get())
        ) {
            return 1;
        }
        return 2;
    }
}
