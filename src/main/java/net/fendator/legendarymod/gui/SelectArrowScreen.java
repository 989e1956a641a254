/*
 * Shows a five-slice radial menu for choosing an arrow type and sends the chosen slice index to
 * the server. Setup places a 16x16 image button with an empty press action at each icon position
 * so it can carry a tooltip. Rendering draws item icons around the screen centre, then one
 * translucent quad batch for all slices, highlighting the slice under the cursor. A click runs the
 * same angle test and, if it lands in a slice, plays a sound, sends a SendArrowPacket and calls a
 * player method. Setup, rendering and click handling each recompute the same geometry from the
 * screen size and the same constants, so the slice count, the radius and the index order 0 to 4
 * used by getDescription and getItem have to be changed together; a static movement-input listener
 * keeps the movement keys working while this screen is open.
 */
package net.fendator.legendarymod.gui;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.network.ModMessages;
import net.fendator.legendarymod.network.custom.SendArrowPacket;
import net.minecraft.ChatFormatting;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, and registered on the client event bus so the static updateInputEvent listener
 * receives movement input events.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "legendarymod", value = Dist.CLIENT)
public class SelectArrowScreen extends Screen {
    public SelectArrowScreen() {
        // The title is an empty literal, so no heading text is shown.
        super(Component.m_237113_(""));
    }
    ImageButton button1;
    ImageButton button2;
    ImageButton button3;
    ImageButton button4;
    ImageButton button5;
    /**
     * Built from the five fields while they are still null; setup overwrites each array slot with
     * a new button, and the array index matches the slice index used by getDescription.
     */
    ImageButton[] button = new ImageButton[]{button1, button2, button3, button4, button5};

    @Override protected void m_7856_() {
        super.m_7856_();
        m_169413_();
        int x = this.f_96543_ / 2, y = this.f_96544_;
        int xPad = 99, yPad = 39;

        Player player = Minecraft.m_91087_().f_91074_;
        ItemStack itemInMainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack itemInOffHand = player.m_21120_(InteractionHand.OFF_HAND);
        int centerOfScreenX = this.f_96543_ / 2;
        int centerOfScreenY = this.f_96544_ / 2;
        int numberOfSlices = 5;
        int radiusIn = 0;
        int radiusOut = 120;

        // Icons sit at 70% of the outer radius: (0 + 120) * 0.7 = 84 pixels from the centre; the
        // renderer uses the same formula, so each button covers its icon.
        float itemRadius = (radiusIn + radiusOut) * 0.7F;
        for (int i = 0; i < numberOfSlices; i++) {
            // Starts at -90 degrees and steps 72 degrees per slice; because five is odd, another
            // 36 degrees is added, so i = 0 lands at -54 degrees, about 49 pixels right of and 68
            // above the centre before the 8-pixel shift.
            float angle = ((float) i / numberOfSlices - 0.25f) * 2f * (float) Math.PI;

            if (numberOfSlices % 2 != 0)
                angle += Math.PI / numberOfSlices;

            // Subtracting 8 centres the 16-pixel square on the circle instead of putting its
            // top-left corner there.
            float posX = centerOfScreenX - 8 + itemRadius * (float) Math.cos(angle);
            float posY = centerOfScreenY - 8 + itemRadius * (float) Math.sin(angle);

            RenderSystem.disableDepthTest();
            // The press action is empty: selection is decided by angle in the click handler, so
            // the button only supplies a hover tooltip at the icon's position.
            button[i] = new ImageButton((int) posX, (int) posY, 16, 16, 0, 0, 0, new ResourceLocation("legendarymod" +
	    ":textures/mob_effect/void.png"), 16, 16, (press) -> {});
            this.m_142416_(button[i]);
            button[i].m_257544_(Tooltip.m_257550_(getDescription(i)));
        }
    }

    /**
     * The four mod arrows get their translated names in a fixed colour each; index 2 and any index
     * outside 0 to 4 fall through to the uncoloured name of the same vanilla item that getItem
     * uses as its fallback.
     */
    private Component getDescription(int i) {
        if (i == 1)
            return Component.m_237115_(new ItemStack(ModItems.HEAVY_ARROW.get()).m_41778_()).m_130940_
            (ChatFormatting.DARK_GRAY);
        if (i == 0)
            return Component.m_237115_(new ItemStack(ModItems.HIGH_SPEED_ARROW.get()).m_41778_()).m_130940_
            (ChatFormatting.AQUA);
        if (i == 4)
            return Component.m_237115_(new ItemStack(ModItems.EXPLOSIVE_ARROW.get()).m_41778_()).m_130940_
            (ChatFormatting.RED);
        if (i == 3)
            return Component.m_237115_(new ItemStack(ModItems.MARKED_ARROW.get()).m_41778_()).m_130940_
            (ChatFormatting.GRAY);
        else
            return Component.m_237115_(new ItemStack(Items.f_42412_).m_41778_());
    }

    /**
     * Picks the icon drawn for each index; indices 0, 1, 3 and 4 map to distinct vanilla items,
     * and every other index, including 2, falls back to one shared item.
     */
    private Item getItem(int i) {
        if (i == 1) return Items.f_42416_;
        if (i == 0) return Items.f_42402_;
        if (i == 4) return Items.f_41996_;
        if (i == 3) return Items.f_42545_;
        return Items.f_42412_;
    }

    /**
     * Draws in three layers: the icons through GuiGraphics, then all five slices as one
     * translucent quad batch at z 10, then the superclass call, which draws the tooltip buttons
     * last.
     */
    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float delta) {


        Player player = Minecraft.m_91087_().f_91074_;


        // Calculate the center of the screen
        int centerOfScreenX = this.f_96543_ / 2;
        int centerOfScreenY = this.f_96544_ / 2;
        int numberOfSlices = 5;
        int radiusIn = 0;
        int radiusOut = 120;

        // Draw the item icon of every slice
        float itemRadius = (radiusIn + radiusOut) * 0.7F;

        for (int i = 0; i < numberOfSlices; i++) {
            float angle = ((float) i / numberOfSlices - 0.25f) * 2f * (float) Math.PI;

            if (numberOfSlices % 2 != 0)
                angle += Math.PI / numberOfSlices;

            float posX = centerOfScreenX - 8 + itemRadius * (float) Math.cos(angle);
            float posY = centerOfScreenY - 8 + itemRadius * (float) Math.sin(angle);

            RenderSystem.disableDepthTest();
            gui.m_280480_(new ItemStack(getItem(i)), (int) posX, (int) posY);

            gui.m_280168_().m_85836_(); // Save the current pose

            gui.m_280168_().m_252880_(0, 0, 9999);
            gui.m_280168_().m_85849_(); // Restore the previously saved pose

        }
        // Screen y grows downward, so angles increase clockwise: 0 degrees points right and 90
        // points straight down.
        double mousePositionInDegreesInRelationToCenterOfScreen = Math.toDegrees(Math.atan2(mouseY - centerOfScreenY, mouseX - centerOfScreenX));
        double mouseDistanceToCenterOfScreen = Math.sqrt(Math.pow(mouseX - centerOfScreenX, 2) + Math.pow(mouseY - centerOfScreenY, 2));


        // Draws a coloured slice over the item the player is currently hovering over.

        float slot0 = (-0.5f / numberOfSlices + 0.25f) * 360f;
        // slot0 is (-0.1 + 0.25) * 360 = 54, the left border of slice 0. Because atan2 returns
        // -180 to 180, angles under 54 get 360 added, which moves every angle into 54 to 414, the
        // exact span the five slice borders cover. For example, a mouse directly right gives 0,
        // which becomes 360 and falls in slice 4 (342 to 414).
        if (mousePositionInDegreesInRelationToCenterOfScreen < slot0)
            mousePositionInDegreesInRelationToCenterOfScreen += 360f;

        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder buffer = tessellator.m_85915_();
        // Starts a quad batch whose vertices carry position and colour, matching the calls
        // drawSlice makes.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Stays -1 when the cursor is 120 pixels or more from the centre, so no slice is
        // highlighted.
        int selectedItem = -1;
        for (int i = 0; i < numberOfSlices; i++) {
            // Each slice spans 72 degrees centred on 90 + 72i: slice 0 runs from 54 to 126, slice
            // 1 from 126 to 198, up to slice 4 from 342 to 414. The left border is inclusive and
            // the right exclusive, so an angle on a border belongs to exactly one slice.
            float sliceBorderLeft = ((i - 0.5f) / numberOfSlices + 0.25f) * 360f;
            float sliceBorderRight = ((i + 0.5f) / numberOfSlices + 0.25f) * 360f;

            if (mousePositionInDegreesInRelationToCenterOfScreen >= sliceBorderLeft && mousePositionInDegreesInRelationToCenterOfScreen < sliceBorderRight && mouseDistanceToCenterOfScreen >= radiusIn && mouseDistanceToCenterOfScreen < radiusOut) {
                selectedItem = i;
                break;
            }
        }

        for (int i = 0; i < numberOfSlices; i++) {
            float sliceBorderLeft = ((i - 0.5f) / numberOfSlices + 0.25f) * 360f;
            float sliceBorderRight = ((i + 0.5f) / numberOfSlices + 0.25f) * 360f;

            // The hovered slice is teal at alpha 60; the others are black at alpha 64.
            if (selectedItem == i)
                drawSlice(buffer, centerOfScreenX, centerOfScreenY, 10f, radiusIn, radiusOut, sliceBorderLeft, sliceBorderRight, 60, 120, 120, 60);
            else
                drawSlice(buffer, centerOfScreenX, centerOfScreenY, 10f, radiusIn, radiusOut, sliceBorderLeft, sliceBorderRight, 0, 0, 0, 64);

        }
        // Ends the batch and draws every quad queued by drawSlice in one call.
        tessellator.m_85914_();
        RenderSystem.disableBlend();

        super.m_88315_(gui, mouseX, mouseY, delta);
    }	@Override public boolean m_7043_()
    {
        return false;
    }

    /**
     * Approximates a ring sector from startAngle to endAngle (in degrees) with quads of at most 5
     * degrees each. Vertices go outer-start, inner-start, inner-end, outer-end; with radiusIn 0
     * the two inner points meet at the centre, so each quad collapses to a triangle. The caller
     * must already have begun the buffer in QUADS position-colour mode.
     */
    public void drawSlice(BufferBuilder buffer, float x, float y, float z, float radiusIn, float radiusOut, float startAngle, float endAngle, int r, int g, int b, int a) {
        float angle = endAngle - startAngle;


        // The count is rounded up and at least one: a 72-degree slice gives ceil(14.4) = 15
        // sections of 4.8 degrees, and a zero or negative span still gets one.
        int sections = Math.max(1, Mth.m_14167_(angle / 5f));

        startAngle = (float) Math.toRadians(startAngle);
        endAngle = (float) Math.toRadians(endAngle);

        // The span is recomputed in radians for the vertex math; the section count above was taken
        // in degrees.
        angle = endAngle - startAngle;
        for (int i = 0; i < sections; i++) {
            float angle1 = startAngle + (float) i / sections * angle;
            float angle2 = startAngle + (float) (i + 1) / sections * angle;

            float pos1InX = x + radiusIn * (float) Math.cos(angle1);
            float pos1InY = y + radiusIn * (float) Math.sin(angle1);

            float pos1OutX = x + radiusOut * (float) Math.cos(angle1);
            float pos1OutY = y + radiusOut * (float) Math.sin(angle1);

            float pos2OutX = x + radiusOut * (float) Math.cos(angle2);
            float pos2OutY = y + radiusOut * (float) Math.sin(angle2);

            float pos2InX = x + radiusIn * (float) Math.cos(angle2);
            float pos2InY = y + radiusIn * (float) Math.sin(angle2);

            buffer.m_5483_(pos1OutX, pos1OutY, z).m_6122_(r, g, b, a).m_5752_();
            buffer.m_5483_(pos1InX, pos1InY, z).m_6122_(r, g, b, a).m_5752_();
            buffer.m_5483_(pos2InX, pos2InY, z).m_6122_(r, g, b, a).m_5752_();
            buffer.m_5483_(pos2OutX, pos2OutY, z).m_6122_(r, g, b, a).m_5752_();
        }
    }


    /**
     * Hit-tests the click with the same angle mapping and 120-pixel ring as rendering, for any
     * mouse button; a click outside every slice only reaches the superclass handler.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Calculate the center of the screen
        int centerOfScreenX = this.f_96543_ / 2;
        int centerOfScreenY = this.f_96544_ / 2;
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder buffer = tessellator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        int numberOfSlices = 5;
        int radiusIn = 0;
        int radiusOut = 120;

        // Calculate the angle between each slice and angle between the iterated slice and the line from the center
        // of the circle to the mouse position
        double mousePositionInDegreesInRelationToCenterOfScreen = Math.toDegrees(Math.atan2(mouseY - centerOfScreenY, mouseX - centerOfScreenX));
        double mouseDistanceToCenterOfScreen = Math.sqrt(Math.pow(mouseX - centerOfScreenX, 2) + Math.pow(mouseY - centerOfScreenY, 2));


        float slot0 = (-0.5f / numberOfSlices + 0.25f) * 360f;
        if (mousePositionInDegreesInRelationToCenterOfScreen < slot0)
            mousePositionInDegreesInRelationToCenterOfScreen += 360f;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        int selectedItem = -1;
        for (int i = 0; i < numberOfSlices; i++) {

            float sliceBorderLeft = ((i - 0.5f) / numberOfSlices + 0.25f) * 360f;
            float sliceBorderRight = ((i + 0.5f) / numberOfSlices + 0.25f) * 360f;

            if (mousePositionInDegreesInRelationToCenterOfScreen >= sliceBorderLeft && mousePositionInDegreesInRelationToCenterOfScreen < sliceBorderRight && mouseDistanceToCenterOfScreen >= radiusIn && mouseDistanceToCenterOfScreen < radiusOut) {
                selectedItem = i;
                break;
            }
        }

        // At most one index matches, so a click sends at most one packet. The server receives only
        // the index i, which carries meaning only through the 0 to 4 order shared with
        // getDescription.
        for (int i = 0; i < numberOfSlices; i++) {
            if (selectedItem == i ) {
                player.m_9236_().m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12490_.get(), SoundSource.MASTER, 1F, 1F);
                ModMessages.sendToServer(new SendArrowPacket(i));
                player.m_6915_();
            }
        }

        tessellator.m_85914_();
        return super.m_6375_(mouseX, mouseY, mouseButton);
    }
    /**
     * Runs on every movement input update but acts only while this screen is the one open, reading
     * each movement binding's key straight from the window so the player keeps moving with the
     * menu up.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void updateInputEvent(MovementInputUpdateEvent event) {
        if (Minecraft.m_91087_().f_91080_ instanceof SelectArrowScreen) {
            final Options settings = Minecraft.m_91087_().f_91066_;
            Input eInput = event.getInput();
            final long window = Minecraft.m_91087_().m_91268_().m_85439_();
            eInput.f_108568_ = InputConstants.m_84830_(window, settings.f_92085_.getKey().m_84873_());
            eInput.f_108569_ = InputConstants.m_84830_(window, settings.f_92087_.getKey().m_84873_());
            eInput.f_108570_ = InputConstants.m_84830_(window, settings.f_92086_.getKey().m_84873_());
            eInput.f_108571_ = InputConstants.m_84830_(window, settings.f_92088_.getKey().m_84873_());
            // Opposite keys cancel: the first key alone gives 1, the second alone -1, and both or
            // neither 0; the side pair below works the same way.
            eInput.f_108567_ = eInput.f_108568_ == eInput.f_108569_ ? 0.0f : (eInput.f_108568_ ? 1.0f : -1.0f);
            eInput.f_108566_ = eInput.f_108570_ == eInput.f_108571_ ? 0.0f : (eInput.f_108570_ ? 1.0f : -1.0f);
            // Two more bindings are copied directly from raw key state into boolean flags.
            eInput.f_108572_ = InputConstants.m_84830_(window, settings.f_92089_.getKey().m_84873_());
            eInput.f_108573_ = InputConstants.m_84830_(window, settings.f_92090_.getKey().m_84873_());

            // When this player check is true, both impulses are scaled to 30%, so a single held
            // key gives 0.3 instead of 1.
            if (Minecraft.m_91087_().f_91074_.m_108635_()) {
                eInput.f_108566_ *= 0.3;
                eInput.f_108567_ *= 0.3;
            }
        }

    }
}
