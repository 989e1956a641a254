/*
 * Shows a radial menu of fourteen slices around the screen centre, with one item icon and one
 * tooltip button per index placed on a ring of radius 84. Each frame it turns the mouse position
 * into an angle and a distance, finds the slice under the pointer and draws that slice in a
 * highlight colour. A click repeats the same hit test and, if a slice is hit, plays a sound, sends
 * a SendSpellPacket carrying the slice index to the server and calls player.m_6915_(). The layout
 * constants (14 slices, radii 0 and 120) are written out separately in m_7856_, m_88315_ and
 * m_6375_, so they must be changed together. A static client event handler rewrites the movement
 * Input from keys held in the window whenever this screen is the current one.
 */
package net.fendator.legendarymod.gui;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendSpellPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "legendarymod", value = Dist.CLIENT)
public class SelectSpellScreen extends Screen {

    public SelectSpellScreen() {
        super(Component.m_237113_(""));
    }

    ImageButton button1;
    ImageButton button2;
    ImageButton button3;
    ImageButton button4;
    ImageButton button5;
    ImageButton button6;
    ImageButton button7;
    ImageButton button8;
    ImageButton button9;
    ImageButton button10;
    ImageButton button11;
    ImageButton button12;
    ImageButton button13;
    ImageButton button14;

    /**
     * One slot per index 0 to 13. The initializer copies the fields above while they are still
     * null, so every slot stays null until m_7856_ assigns a new ImageButton to it.
     */
    ImageButton[] button = {button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14};

    /**
     * Builds the fourteen buttons from the current width f_96543_ and height f_96544_, using the
     * same angle and radius arithmetic as m_88315_, so each button covers the spot where the icon
     * with the same index is drawn.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        m_169413_();

        int x = this.f_96543_ / 2;
        int y = this.f_96544_;
        int xPad = 99;
        int yPad = 39;

        Player player = Minecraft.m_91087_().f_91074_;
        var itemInMainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        var itemInOffHand = player.m_21120_(InteractionHand.OFF_HAND);

        int centerOfScreenX = this.f_96543_ / 2;
        int centerOfScreenY = this.f_96544_ / 2;
        int numberOfSlices = 14;
        int radiusIn = 0;
        int radiusOut = 120;

        // With radiusIn 0 and radiusOut 120 this is 84, so the icons sit on a ring inside the
        // 120-pixel disc formed by the slices.
        float itemRadius = (radiusIn + radiusOut) * 0.7F;
        for(int i = 0; i < numberOfSlices; ++i) {
            // Turns the index into radians starting a quarter turn back: i = 0 gives -π/2, which
            // points up because screen y grows downward; each further index adds 2π/14, moving
            // clockwise on screen.
            float angle1 = (float)i / numberOfSlices - 0.25F;
            angle1 *= 2.0F;
            angle1 *= (float) Math.PI;
            // Shifts odd slice counts by half a slice; with the fixed count of 14 this branch is
            // not taken.
            if (numberOfSlices % 2 != 0) {
                angle1 = (float)(angle1 + Math.PI / numberOfSlices);
            }

            // Subtracting 8 centres a 16-pixel icon on the ring point: for i = 0 the icon's
            // top-left corner is at (cx - 8, cy - 92).
            float posX = centerOfScreenX - 8.0F + itemRadius * (float)Math.cos(angle1);
            float posY = centerOfScreenY - 8.0F + itemRadius * (float)Math.sin(angle1);
            RenderSystem.disableDepthTest();

                // A 16 by 16 button whose texture is also given as 16 by 16, placed at the
                // truncated icon position.
                button[i]  = new ImageButton((int)posX, (int)posY, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod:textures/mob_effect/void.png"), 16, 16, (press) -> {

                });

                this.m_142416_(button[i]);

                // The tooltip text for index i comes from getDescription, so hovering the button
                // for index i shows that index's label.
                button[i].m_257544_(Tooltip.m_257550_(this.getDescription(i)));
            }
        }

    /**
     * Maps an index to a translatable component keyed "entity.minecraft.villager." plus the
     * f_35600_() value of a VillagerProfession constant. Index 7, and any value outside 0 to 13,
     * falls through to the final else branch.
     */
    private Component getDescription(int i) {
        if (i == 8) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35599_.f_35600_());
        } else if (i == 9) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35586_.f_35600_());
        } else if (i == 10) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35598_.f_35600_());
        } else if (i == 11) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35592_.f_35600_());
        } else if (i == 12) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35595_.f_35600_());
        } else if (i == 13) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35590_.f_35600_());
        } else if (i == 0) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35587_.f_35600_());
        }
        else if (i == 1) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35591_.f_35600_());
        } else if (i == 2) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35597_.f_35600_());
        } else if (i == 3) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35593_.f_35600_());
        } else if (i == 4) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35588_.f_35600_());
        } else if (i == 5) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35594_.f_35600_());
        } else if (i == 6) {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35589_.f_35600_());
        } else {
            return Component.m_237115_("entity.minecraft.villager." + VillagerProfession.f_35585_.f_35600_());
        }
    }

    /**
     * Maps an index to the Items constant whose icon m_88315_ draws for that index. As in
     * getDescription, index 7 and any out-of-range value reach the final else branch.
     */
    private Item getItem(int i) {
        if (i == 8) {
            return Items.f_42383_;
        } else if (i == 9) {
            return Items.f_42469_;
        } else if (i == 10) {
            return Items.f_42385_;
        } else if (i == 11) {
            return Items.f_42412_;
        } else if (i == 12) {
            return Items.f_42776_;
        } else if (i == 13) {
            return Items.f_42405_;
        } else if (i == 0) {
            return Items.f_42485_;
        }
        else if (i == 1) {
            return Items.f_42523_;
        } else if (i == 2) {
            return Items.f_41870_;
        } else if (i == 3) {
            return Items.f_42454_;
        } else if (i == 4) {
            return Items.f_42676_;
        } else if (i == 5) {
            return Items.f_42690_;
        } else if (i == 6) {
            return Items.f_42543_;
        } else {
            return Items.f_42127_;
        }
    }

    /**
     * Runs once per frame: draws the icons, hit-tests the mouse against the slices, queues all
     * fourteen slice shapes into one vertex batch, and then hands over to the superclass.
     */
    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int mouseX, int mouseY, float pPartialTick) {
        Player player = Minecraft.m_91087_().f_91074_;

        int centerOfScreenX = this.f_96543_ / 2;
        int centerOfScreenY = this.f_96544_ / 2;
        int numberOfSlices = 14;
        int radiusIn = 0;
        int radiusOut = 120;

        PoseStack poseStack = pGuiGraphics.m_280168_();

        // Draw max 14 segments
        float itemRadius = (radiusIn + radiusOut) * 0.7F;
        for(int i = 0; i < numberOfSlices; ++i) {
            // compute angle of this segment with proper offset and angle range
            float angle1 = (float)i / numberOfSlices - 0.25F;
            angle1 *= 2.0F;
            angle1 *= (float) Math.PI;
            if (numberOfSlices % 2 != 0) {
                angle1 = (float)(angle1 + Math.PI / numberOfSlices);
            }

            // Put item in the center of the segment

            float posX = centerOfScreenX - 8.0F + itemRadius * (float)Math.cos(angle1);
            float posY = centerOfScreenY - 8.0F + itemRadius * (float)Math.sin(angle1);
            RenderSystem.disableDepthTest();

            // A new ItemStack is built from getItem(i) each frame and drawn at the ring position
            // worked out above.
            pGuiGraphics.m_280480_(new ItemStack(getItem(i)), (int) posX, (int) posY);

            poseStack.m_85836_();
            poseStack.m_252880_(0.0F, 0.0F, 9999.0F);

            poseStack.m_85849_();
        }

        // atan2 returns -180 to 180 degrees measured from the positive x axis. Because screen y
        // points down, 90 degrees means straight below the centre.
        double mousePositionInDegreesInRelationToCenterOfScreen = Math.toDegrees(Math.atan2(mouseY - centerOfScreenY, mouseX - centerOfScreenX));
        double mouseDistanceToCenterOfScreen = Math.sqrt(Math.pow(mouseX - centerOfScreenX, 2.0) + Math.pow(mouseY - centerOfScreenY, 2.0));
        // slot0 = (0.25 - 0.5/14) * 360 ≈ 77.14, the left border of slice 0. Angles below it gain
        // 360, which maps every direction into [77.14, 437.14) so it can be compared with the
        // slice borders without wrapping around.
        float slot0 = (-0.5F / numberOfSlices + 0.25F) * 360.0F;
        if (mousePositionInDegreesInRelationToCenterOfScreen < slot0) {
            mousePositionInDegreesInRelationToCenterOfScreen += 360.0;
        }

        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder buffer = tessellator.m_85915_();
        // Every quad from drawSlice goes into this one buffer, so the blend state and shader set
        // next apply to all fourteen slices.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Stays -1 when the pointer lies outside the disc, which leaves every slice unhighlighted.
        int selectedItem = -1;

        int i;
        for(i = 0; i < numberOfSlices; ++i) {
            // Slice i spans 360/14 ≈ 25.71 degrees centred on (i/14 + 0.25) * 360: slice 0 covers
            // [77.14, 102.86), centred straight below the centre.
            float sliceBorderLeft = (i - 0.5F) / numberOfSlices + 0.25F;
            sliceBorderLeft *= 360.0F;
            float sliceBorderRight = (i + 0.5F) / numberOfSlices + 0.25F;
            sliceBorderRight *= 360.0F;
            // Example: a pointer 50 px right of the centre has angle 0, which is raised to 360;
            // that equals the left border of slice 11, (10.5/14 + 0.25) * 360, so slice 11 is
            // selected. Distance must also be below 120.
            if (mousePositionInDegreesInRelationToCenterOfScreen >= sliceBorderLeft && mousePositionInDegreesInRelationToCenterOfScreen < sliceBorderRight && mouseDistanceToCenterOfScreen >= radiusIn && mouseDistanceToCenterOfScreen < radiusOut) {
                selectedItem = i;
                break;
            }
        }

        for(i = 0; i < numberOfSlices; ++i) {
            float sliceBorderLeft = (i - 0.5F) / numberOfSlices + 0.25F;
            sliceBorderLeft *= 360.0F;
            float sliceBorderRight = (i + 0.5F) / numberOfSlices + 0.25F;
            sliceBorderRight *= 360.0F;
            // The hit slice is drawn as RGBA (60, 120, 120, 60) and the others as translucent
            // black (0, 0, 0, 64), all at z = 10.
            if (selectedItem == i) {
                this.drawSlice(buffer, centerOfScreenX, centerOfScreenY, 10.0F, radiusIn, radiusOut, sliceBorderLeft, sliceBorderRight, 60, 120, 120, 60);
            } else {
                this.drawSlice(buffer, centerOfScreenX, centerOfScreenY, 10.0F, radiusIn, radiusOut, sliceBorderLeft, sliceBorderRight, 0, 0, 0, 64);
            }
        }

        // Submits the queued slices after the icons. The superclass call comes last, so whatever
        // it draws ends up above the slices.
        tessellator.m_85914_();
        RenderSystem.disableBlend();
        super.m_88315_(pGuiGraphics, mouseX, mouseY, pPartialTick);
    }

    /**
     * Appends one ring sector between two angles given in degrees to a buffer already opened in
     * QUADS mode. The caller has to open and submit the buffer; this method only adds vertices.
     */
    public void drawSlice(BufferBuilder buffer, float x, float y, float z, float radiusIn, float radiusOut, float startAngle, float endAngle, int r, int g, int b, int a) {
        float angle = endAngle - startAngle;
        // Splits the span into roughly one section per 5 degrees via Mth.m_14167_, never fewer
        // than 1, so wide spans still look round.
        int sections = Math.max(1, Mth.m_14167_(angle / 5.0F));
        startAngle = (float)Math.toRadians(startAngle);
        endAngle = (float)Math.toRadians(endAngle);
        angle = endAngle - startAngle;

        // Each section adds four vertices in the order outer start, inner start, inner end, outer
        // end. With radiusIn 0 both inner vertices are the centre, so each quad collapses to a
        // triangle fan piece.
        for(int i = 0; i < sections; ++i) {
            float angle1 = startAngle + (float)i / sections * angle;
            float angle2 = startAngle + (float)(i + 1) / sections * angle;
            float pos1InX = x + radiusIn * (float)Math.cos(angle1);
            float pos1InY = y + radiusIn * (float)Math.sin(angle1);
            float pos1OutX = x + radiusOut * (float)Math.cos(angle1);
            float pos1OutY = y + radiusOut * (float)Math.sin(angle1);
            float pos2OutX = x + radiusOut * (float)Math.cos(angle2);
            float pos2OutY = y + radiusOut * (float)Math.sin(angle2);
            float pos2InX = x + radiusIn * (float)Math.cos(angle2);
            float pos2InY = y + radiusIn * (float)Math.sin(angle2);
            buffer.m_5483_(pos1OutX, pos1OutY, z).m_6122_(r, g, b, a).m_5752_();
            buffer.m_5483_(pos1InX, pos1InY, z).m_6122_(r, g, b, a).m_5752_();
            buffer.m_5483_(pos2InX, pos2InY, z).m_6122_(r, g, b, a).m_5752_();
            buffer.m_5483_(pos2OutX, pos2OutY, z).m_6122_(r, g, b, a).m_5752_();
        }

    }

    /**
     * Recomputes the selection from the click position instead of reusing the one from the last
     * frame, so a click acts on the slice under the pointer at the moment of the click.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        Player player = Minecraft.m_91087_().f_91074_;
        int centerOfScreenX = this.f_96543_ / 2;
        int centerOfScreenY = this.f_96544_ / 2;
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder buffer = tessellator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        int numberOfSlices = 14;
        int radiusIn = 0;
        int radiusOut = 120;
        // The same angle, wrap and distance test as in m_88315_; changing one copy without the
        // other would make the highlighted slice differ from the one a click picks.
        double mousePositionInDegreesInRelationToCenterOfScreen = Math.toDegrees(Math.atan2((mouseY - centerOfScreenY), mouseX - centerOfScreenX));
        double mouseDistanceToCenterOfScreen = Math.sqrt(Math.pow(mouseX - centerOfScreenX, 2.0) + Math.pow(mouseY - centerOfScreenY, 2.0));
        float slot0 = (-0.5F / numberOfSlices + 0.25F) * 360.0F;
        if (mousePositionInDegreesInRelationToCenterOfScreen < slot0) {
            mousePositionInDegreesInRelationToCenterOfScreen += 360.0;
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int selectedItem = -1;

        for(int i = 0; i < numberOfSlices; ++i) {
            float sliceBorderLeft = (i - 0.5F) / numberOfSlices + 0.25F;
            sliceBorderLeft *= 360.0F;
            float sliceBorderRight = (i + 0.5F) / numberOfSlices + 0.25F;
            sliceBorderRight *= 360.0F;
            if (mousePositionInDegreesInRelationToCenterOfScreen >= sliceBorderLeft && mousePositionInDegreesInRelationToCenterOfScreen < sliceBorderRight && mouseDistanceToCenterOfScreen >= radiusIn && mouseDistanceToCenterOfScreen < radiusOut) {
                selectedItem = i;
                break;
            }
        }

        // selectedItem matches at most one index, so each click sends at most one packet; a click
        // outside the disc sends nothing.
        for(int i = 0; i < numberOfSlices; ++i) {
            if (selectedItem == i) {
                // Plays SoundEvents.f_12490_ at the player's own coordinates through the player's
                // level, with volume and pitch both 1.
                player.m_9236_().m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12490_.get(), SoundSource.MASTER, 1.0F, 1.0F);
                // The slice index 0 to 13 is the only data the packet carries to the server.
                ModMessages.sendToServer(new SendSpellPacket(i));
                player.m_6915_();
            }
        }

        tessellator.m_85914_();
        // Passing the click to the superclass lets the added buttons receive it too, and its
        // result becomes this method's return value.
        return super.m_6375_(mouseX, mouseY, mouseButton);
    }

    /**
     * Static, so the Forge bus calls it for every movement input update, and the check below
     * limits its effect to times when this screen is open.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void updateInputEvent(MovementInputUpdateEvent event) {
        // f_91080_ is compared by type, so any instance of this screen qualifies.
        if (Minecraft.m_91087_().f_91080_ instanceof SelectSpellScreen) {
            Options settings = Minecraft.m_91087_().f_91066_;
            Input eInput = event.getInput();
            long window = Minecraft.m_91087_().m_91268_().m_85439_();
            // Each flag is read straight from the window handle using the key code of a key
            // mapping in Options.
            eInput.f_108568_ = InputConstants.m_84830_(window, settings.f_92085_.getKey().m_84873_());
            eInput.f_108569_ = InputConstants.m_84830_(window, settings.f_92087_.getKey().m_84873_());
            eInput.f_108570_ = InputConstants.m_84830_(window, settings.f_92086_.getKey().m_84873_());
            eInput.f_108571_ = InputConstants.m_84830_(window, settings.f_92088_.getKey().m_84873_());
            // Collapses two opposite flags into one axis value: only the first held gives 1, only
            // the second gives -1, and both or neither give 0.
            eInput.f_108567_ = (eInput.f_108568_ == eInput.f_108569_) ? 0.0F : (eInput.f_108568_ ? 1.0F : -1.0F);
            eInput.f_108566_ = (eInput.f_108570_ == eInput.f_108571_) ? 0.0F : (eInput.f_108570_ ? 1.0F : -1.0F);
            eInput.f_108572_ = InputConstants.m_84830_(window, settings.f_92089_.getKey().m_84873_());
            eInput.f_108573_ = InputConstants.m_84830_(window, settings.f_92090_.getKey().m_84873_());
            // When the local player's m_108635_() is true, both axis values are scaled to 30
            // percent, so a full 1.0 becomes 0.3.
            if (Minecraft.m_91087_().f_91074_.m_108635_()) {
                eInput.f_108566_ = (float)(eInput.f_108566_ * 0.3D);
                eInput.f_108567_ = (float)(eInput.f_108567_ * 0.3D);
            }
        }
    }

    /**
     * Returns a constant false for this query, whatever the state of the screen.
     */
    public boolean m_7043_() {
        return false;
    }
}
