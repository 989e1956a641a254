/*
 * Client-side Forge event handlers that change how players and entities are drawn, block input and
 * block outlines near SafeZoneEntity instances, and paint an ability bar beside the vanilla
 * hotbar. The ability bar is the largest part: onHotbarDraw filters for the hotbar overlay and
 * calls renderAbilitybar, which looks at the held items and hands each match to one of the render
 * helpers with a key binding, an icon and a numeric ability id. The helpers read remaining
 * cooldowns from ClientPlayerAbility and draw either the bound key's label or the remaining
 * seconds. Every helper resets the global RenderSystem shader colour after dimming an icon, so
 * later drawing is not tinted. onCameraSetup adds a cosine wobble to pitch, yaw and roll while the
 * local player has the SHAKING effect.
 */
package net.fendator.legendarymod.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fendator.legendarymod.capability.ClientPlayerAbility;
import net.fendator.legendarymod.effect.ModEffects;
import net.fendator.legendarymod.entity.pillager_update.SafeZoneEntity;
import net.fendator.legendarymod.gui.AbilityGuiScreen;
import net.fendator.legendarymod.item.ModItems;
import net.fendator.legendarymod.item.custom.EnderBow;
import net.fendator.legendarymod.item.pillager_update.VillagerBook;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The handlers share no mutable state. Each event looks up the local player again through
 * Minecraft.m_91087_().f_91074_, and the static ResourceLocation constants are the only fields.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "legendarymod", value = Dist.CLIENT)
public class ClientEvents {
    //Отображение нэймтэга
    @SubscribeEvent
    public static void onRenderName(RenderNameTagEvent event) {
        // The local player is needed because the check runs both ways: a name is hidden when
        // either the viewed player or the viewer carries CLOUDING_MIND.
        Player player = Minecraft.m_91087_().f_91074_;
        Entity target = event.getEntity();
        // Only player targets are affected; name tags of other entities pass through unchanged.
        if (target instanceof Player targetLiving) {
            if (targetLiving.m_21023_(ModEffects.CLOUDING_MIND.get()) || player.m_21023_(ModEffects.CLOUDING_MIND.get())) {
                // §k is the chat formatting code for scrambled, constantly changing glyphs, so the
                // tag shows noise instead of any real name.
                event.setContent(Component.m_237113_("§kName"));
            }
        }
    }

    //Нельзя бить и взаимодействовать в безопасной зоне
    @SubscribeEvent
    public static void onMouseInput(InputEvent.InteractionKeyMappingTriggered event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Every SafeZoneEntity found in the region m_20191_().m_82377_(3.0, 3.0, 3.0) around the
        // local player runs the same two setters, so one zone or several give the same result and
        // none leaves the event untouched.
        player.m_9236_().m_45976_(SafeZoneEntity.class, player.m_20191_().m_82377_(3.0, 3.0, 3.0))
                .forEach(safeZone -> {
                    // Cancelling alone stops the interaction, but Forge still plays the hand swing
                    // unless setSwingHand(false) is also set, so both calls are needed to suppress
                    // attack and use entirely.
                    event.setSwingHand(false);
                    event.setCanceled(true);
                });
    }

    //Нельзя выделять блоки в безопасной зоне
    @SubscribeEvent
    public void onBlockHighlight(RenderHighlightEvent.Block event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Uses the same 3.0 search as onMouseInput, so the block outline disappears exactly where
        // clicks are blocked; changing one radius without the other would show outlines on blocks
        // that cannot be hit.
        player.m_9236_().m_45976_(SafeZoneEntity.class, player.m_20191_().m_82377_(3.0, 3.0, 3.0))
                .forEach(entity -> event.setCanceled(true));
    }

    //Невидимость
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onPreRenderPlayer(RenderPlayerEvent.Pre event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // The entity is hidden only if it has TRUE_INVISIBILITY and also passes m_20177_ against
        // the local player; both conditions must hold before the render is cancelled.
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(ModEffects.TRUE_INVISIBILITY.get())) {
            if (entity.m_20177_(player)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onPreRenderArm(RenderArmEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Same two-part test as onPreRenderPlayer, applied to the player whose arm is about to be
        // drawn, so the arm disappears under the same conditions as the body.
        LivingEntity entity = event.getPlayer();
        if (entity.m_21023_(ModEffects.TRUE_INVISIBILITY.get())) {
            if (entity.m_20177_(player)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onPreRenderHand(RenderHandEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Unlike the arm and body handlers this checks only the local player, because hand
        // rendering is always for the local view.
        if (player.m_21023_(ModEffects.TRUE_INVISIBILITY.get())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onPreRenderEntity(RenderLivingEvent.Pre event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Two independent reasons to skip drawing: the entity carries TRUE_INVISIBILITY, or,
        // without that effect, it passes m_20177_ against the local player. Either one alone
        // cancels the render.
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(ModEffects.TRUE_INVISIBILITY.get())) {
            event.setCanceled(true);
        } else if (entity.m_20177_(player)){
            event.setCanceled(true);
        }
    }

    //Анимация кулака
    @SubscribeEvent
    public static void onEntityRender(RenderPlayerEvent.Pre event) {
        LivingEntity entity = event.getEntity();
        // The pose fields are set on the renderer's shared model just before this player is drawn,
        // so they have to be decided on every render call.
        PlayerModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();

        // Which model arm gets the EMPTY pose depends on the drawn player's main arm: main hand
        // maps to the right arm for right-handed players and to the left arm otherwise.
        if(entity.m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.GOLEM_GLOVE.get())){
            if (entity.m_5737_() == HumanoidArm.RIGHT) {
                model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
            } else {
                model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
            }
        }
        // The off-hand check runs after the main-hand check, so a player with a glove in both
        // hands ends up with both arm fields set to EMPTY.
        if(entity.m_21120_(InteractionHand.OFF_HAND).m_150930_(ModItems.GOLEM_GLOVE.get())){
            if (entity.m_5737_() == HumanoidArm.RIGHT) {
                model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
            } else {
                model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
            }
        }
    }

    //Перерисовывание абилки
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.LOWEST)
    public void onHotbarDraw(RenderGuiOverlayEvent.Pre event) {
        // The Pre event fires once for each GUI overlay, so every overlay except the hotbar is
        // ignored; otherwise the ability bar would be drawn many times per frame.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // With receiveCanceled and LOWEST priority this runs after all other listeners and even
        // when the hotbar overlay was cancelled, so the ability bar still appears when another
        // handler hides the vanilla hotbar.
        renderAbilitybar(event.getGuiGraphics(), mc, player);
    }

    /**
     * Shared frame sheet for every slot. Helpers cut a 22 by 22 single frame at 0,0 or a 42 by 22
     * double frame at 0,23 out of an 88 by 88 image.
     */
    private static final ResourceLocation ABILITYBAR = new ResourceLocation("legendarymod", "textures/gui/abilitybar.png");
    private static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/widgets.png");
    private static final ResourceLocation ICON0 = new ResourceLocation("legendarymod", "textures/gui/ability/soul_step.png");
    private static final ResourceLocation ICON1 = new ResourceLocation("legendarymod", "textures/gui/ability/clouding_brain.png");
    private static final ResourceLocation SONIC_BOOM = new ResourceLocation("legendarymod", "textures/gui/ability/sonic_boom.png");
    private static final ResourceLocation HEAL = new ResourceLocation("legendarymod", "textures/gui/ability/heal.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("legendarymod", "textures/gui/ability/soul_harvest.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("legendarymod", "textures/mob_effect/clouding_mind.png");
    private static final ResourceLocation ICON6 = new ResourceLocation("legendarymod", "textures/mob_effect/sculk_infection.png");
    private static final ResourceLocation FLAME_WAVE = new ResourceLocation("legendarymod", "textures/gui/ability/flaming_strike.png");
    private static final ResourceLocation OVERHEAT = new ResourceLocation("legendarymod", "textures/gui/ability/overheat.png");
    private static final ResourceLocation PROTECTIVE_FLAME = new ResourceLocation("legendarymod", "textures/gui/ability/protective_flame.png");
    private static final ResourceLocation ICON10 = new ResourceLocation("legendarymod","textures/mob_effect/shaking.png");
    /**
     * A ResourceLocation built from one argument falls in the vanilla minecraft namespace, so
     * ICON11, GROWING_CRYSTALS, ICON18, ICON1_1 and ICON1_2 reuse game textures rather than this
     * mod's.
     */
    private static final ResourceLocation ICON11 = new ResourceLocation("textures/item/bone.png");
    private static final ResourceLocation ICON12 = new ResourceLocation("legendarymod","textures/gui/ability/ender_fault_icon.png");
    private static final ResourceLocation GROWING_CRYSTALS = new ResourceLocation("textures/item/end_crystal.png");
    private static final ResourceLocation STAR_RAIN = new ResourceLocation("legendarymod", "textures/gui/ability/star_rain.png");
    private static final ResourceLocation ICON15 = new ResourceLocation("legendarymod", "textures/gui/ability/ender_pearl_icon.png");
    private static final ResourceLocation BLACK_HOLE = new ResourceLocation("legendarymod", "textures/gui/ability/black_hole.png");
    /**
     * ICON17 and ICON1_3 point to the same file; both exist as separate constants, used by the
     * crossbow and the villager book respectively.
     */
    private static final ResourceLocation ICON17 = new ResourceLocation("legendarymod", "textures/gui/change_ability.png");
    private static final ResourceLocation ICON18 = new ResourceLocation("textures/item/crossbow_firework.png");
    private static final ResourceLocation ICON1_0 = new ResourceLocation("legendarymod", "textures/mob_effect/true_invisibility.png");
    private static final ResourceLocation ICON1_1 = new ResourceLocation("textures/mob_effect/blindness.png");
    private static final ResourceLocation ICON1_2 = new ResourceLocation("textures/item/book.png");
    private static final ResourceLocation ICON1_3 = new ResourceLocation("legendarymod", "textures/gui/change_ability.png");
    private static final ResourceLocation ICON1_4 = new ResourceLocation("legendarymod","textures/gui/gust.png");

    /**
     * Draws at most a few slots to the left of the hotbar based on the held items. Each item check
     * is a separate if, so the order of the checks is also the drawing order. When nothing listed
     * is held, only the shader setup runs and nothing is drawn.
     */
    public static void renderAbilitybar(GuiGraphics gui, Minecraft mc, Player player) {
        // x is half of gui.m_280182_() and y is gui.m_280206_() unchanged. With xPad 99 a single
        // slot frame starts at x - 149, and with yPad 39 all frames start at y - 22 and labels sit
        // at y - 30.
        int x = gui.m_280182_()/2;
        int y = gui.m_280206_();
        int xPad = 99;
        int yPad = 39;
        Font fontRenderer = Minecraft.m_91087_().f_91062_;
        // Sets the shader and a neutral white colour once up front, so the first icon is not
        // tinted by colour state left over from earlier drawing.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1,1,1,1);

        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);

        //Нэзерийский щит
        if(mainHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
            // A main-hand shield is drawn as an ordinary one-slot bar with ability id 9 and
            // SHIELD_KEY.
            render1Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.SHIELD_KEY, PROTECTIVE_FLAME, 9);
        }
        // When the shield is only in the off hand, its slot is placed left of whatever bar the
        // main-hand item draws. AbilityGuiScreen.legendaryWeaponsAbilitiesNumber(mainHand) chooses
        // the offset; for any result other than 1 or 2, nothing is drawn for the shield.
        if(!mainHand.m_150930_(ModItems.NETHER_SHIELD.get()) && offHand.m_150930_(ModItems.NETHER_SHIELD.get())) {
            if(AbilityGuiScreen.legendaryWeaponsAbilitiesNumber(mainHand) == 2){
                RenderSystem.setShaderTexture(0,ABILITYBAR);
                // For a two-slot main weapon, the shield frame starts at x - 211 and ends at x -
                // 189, clear of the double frame that begins at x - 169.
                gui.m_280163_(ABILITYBAR,x - xPad - 112,y - yPad + 17,0, 0, 22, 22, 2*44, 2*44);
            }
            else if(AbilityGuiScreen.legendaryWeaponsAbilitiesNumber(mainHand) == 1){
                RenderSystem.setShaderTexture(0,ABILITYBAR);
                // For a one-slot main weapon, the frame starts at x - 191 and ends at x - 169,
                // just left of the single frame at x - 149.
                gui.m_280163_(ABILITYBAR,x - xPad - 92,y - yPad + 17,0, 0, 22, 22, 2*44, 2*44);
            }
            if(AbilityGuiScreen.legendaryWeaponsAbilitiesNumber(mainHand) == 2){
                //1st ability
                if(ClientPlayerAbility.getCooldown(9) <= 0) {
                    RenderSystem.setShaderTexture(0,PROTECTIVE_FLAME);
                    gui.m_280163_(PROTECTIVE_FLAME, x - xPad - 112 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);

                    // Labels are skipped while mc.f_91080_ holds an AbilityGuiScreen, so the icons
                    // are drawn without the key or number text while that screen is open.
                    if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                        PoseStack stack = gui.m_280168_();
                        Component key;
                        // The text from SHIELD_KEY.getKey().m_84875_() is compared with the
                        // literals Right Button, Left Button and Middle Button and shortened to
                        // RB, LB or MB so it fits above a 22 pixel slot. Any other key text is
                        // drawn unchanged.
                        if(KeyBindingEvent.SHIELD_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                            key = Component.m_237113_("RB");
                        }else if(KeyBindingEvent.SHIELD_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                            key = Component.m_237113_("LB");
                        }else if(KeyBindingEvent.SHIELD_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                            key = Component.m_237113_("MB");
                        }else {
                            key = KeyBindingEvent.SHIELD_KEY.getKey().m_84875_();
                        }
                        stack.m_85836_();
                        // Sub-pixel centring for the label. For RB (length 2) the shift is -(1.0 -
                        // 0.5) = -0.5 px; for a one-letter key it is 0. It is undone by the pop
                        // that follows the draw.
                        stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                        stack.m_85841_(1.0f, 1.0f, 1.0f);
                        // Each character moves the label start 3 px left. RB starts 6 px left of x
                        // - 199, which roughly centres text whose glyphs are about 6 px wide.
                        gui.m_280430_(fontRenderer, key, (x - xPad - 100) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                        stack.m_85849_();
                    }
                } else {
                    RenderSystem.setShaderTexture(0,PROTECTIVE_FLAME);
                    // The 0.45 grey tint is global RenderSystem state, so it must be reset after
                    // the icon and label, or every later draw, including the vanilla hotbar, would
                    // come out darkened.
                    RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
                    gui.m_280163_(PROTECTIVE_FLAME, x - xPad - 112 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
                    if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                        PoseStack stack = gui.m_280168_();
                        // Integer division by 40 turns the raw cooldown into the shown number. A
                        // cooldown of 95 shows 2, and anything from 1 to 39 shows 0 while the icon
                        // is still dimmed.
                        Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown(9)/40);
                        stack.m_85836_();
                        stack.m_252880_(-0.5f, 0.0f, 0.0f);
                        stack.m_85841_(1.0f, 1.0f, 1.0f);
                        gui.m_280430_(fontRenderer, key, (x - xPad - 100) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                        stack.m_85849_();
                    }
                    RenderSystem.setShaderColor(1,1,1,1);
                }
            } else if(AbilityGuiScreen.legendaryWeaponsAbilitiesNumber(mainHand) == 1){
                // Same ready and cooldown layout as the two-slot case, shifted 20 px right to
                // match the nearer frame, with the label at x - 179 instead of x - 199.
                if(ClientPlayerAbility.getCooldown(9) <= 0) {
                    RenderSystem.setShaderTexture(0,PROTECTIVE_FLAME);
                    gui.m_280163_(PROTECTIVE_FLAME, x - xPad - 92 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);

                    if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                        PoseStack stack = gui.m_280168_();
                        Component key;
                        if(KeyBindingEvent.SHIELD_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                            key = Component.m_237113_("RB");
                        }else if(KeyBindingEvent.SHIELD_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                            key = Component.m_237113_("LB");
                        }else if(KeyBindingEvent.SHIELD_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                            key = Component.m_237113_("MB");
                        }else {
                            key = KeyBindingEvent.SHIELD_KEY.getKey().m_84875_();
                        }
                        stack.m_85836_();
                        stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                        stack.m_85841_(1.0f, 1.0f, 1.0f);
                        gui.m_280430_(fontRenderer, key, (x - xPad - 80) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                        stack.m_85849_();
                    }
                } else {
                    RenderSystem.setShaderTexture(0,PROTECTIVE_FLAME);
                    RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
                    gui.m_280163_(PROTECTIVE_FLAME, x - xPad - 92 + 2,y - yPad + 17 + 2,0, 0, 16, 16,16,16);
                    if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                        PoseStack stack = gui.m_280168_();
                        Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown(9)/40);
                        stack.m_85836_();
                        stack.m_252880_(-0.5f, 0.0f, 0.0f);
                        stack.m_85841_(1.0f, 1.0f, 1.0f);
                        gui.m_280430_(fontRenderer, key, (x - xPad - 80) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                        stack.m_85849_();
                    }
                    RenderSystem.setShaderColor(1,1,1,1);
                }
            }
        }

        //Soul step и clouding mind
        if(mainHand.m_150930_(ModItems.LOST_SOUL.get())) {
            // Two-slot weapons pass two key bindings, two icons and two ids; render2Ability puts
            // id1 in the left slot and id2 in the right one.
            render2Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, ICON0, ICON1, 0, 1);
        }

        //Sonic boom
        if(mainHand.m_150930_(ModItems.WARDEN_SWORD.get())) {
            render1Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, SONIC_BOOM, 2);
        }

        //Soul reaper
        if(mainHand.m_150930_(ModItems.SOUL_REAPER.get())) {
            render2Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, HEAL, ICON4, 3, 4);
        }

        //Помутнение разума и скалк инфекция
        if(mainHand.m_150930_(ModItems.SCULK_WAND.get())) {
            // Id 5 is the one first-slot id that render2Ability draws 3 px lower when ready, which
            // applies to ICON5 here.
            render2Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, ICON5, ICON6, 5, 6);
        }

        //Flame wave
        if(mainHand.m_150930_(ModItems.NETHER_SWORD.get())) {
            render2Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, FLAME_WAVE, OVERHEAT, 7, 8);
        }

        //Нэзерийский молот
        if(mainHand.m_150930_(ModItems.NETHER_HAMMER.get())) {
            render1Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, ICON10, 10);
        }

        //Нэзерийская алебарда
        if(mainHand.m_150930_(ModItems.NETHER_HALBERD.get())) {
            render1Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, ICON11, 11);
        }

        //Эндерное копьё
        if(mainHand.m_150930_(ModItems.ENDER_SPEAR.get())) {
            render1Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, ICON12, 12);
        }

        //Растущие кристаллы
        if(mainHand.m_150930_(ModItems.ENDER_SCYTHE.get())) {
            // Id 13 is handled specially in render1Ability, which draws the CRYSTAL_ITEM item
            // instead of the GROWING_CRYSTALS texture.
            render1Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, GROWING_CRYSTALS, 13);
        }

        //Эндерный лук и звёздный дождь
        if(mainHand.m_150930_(ModItems.ENDER_BOW.get())) {
            // The ender bow builds its two-slot bar inline instead of calling render2Ability,
            // because its second slot has an extra state that depends on the item stack. The frame
            // and coordinates match render2Ability.
            RenderSystem.setShaderTexture(0,ABILITYBAR);
            gui.m_280163_(ABILITYBAR,x - xPad - 70,y - yPad + 17,0, 23, 42, 22, 2*44, 2*44);
            //1st ability
            if(ClientPlayerAbility.getCooldown(14) <= 0) {
                RenderSystem.setShaderTexture(0,STAR_RAIN);
                gui.m_280163_(STAR_RAIN, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);

                if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                    PoseStack stack = gui.m_280168_();
                    Component key;
                    if(KeyBindingEvent.BOW_ABILITY1_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                        key = Component.m_237113_("RB");
                    }else if(KeyBindingEvent.BOW_ABILITY1_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                        key = Component.m_237113_("LB");
                    }else if(KeyBindingEvent.BOW_ABILITY1_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                        key = Component.m_237113_("MB");
                    }else {
                        key = KeyBindingEvent.BOW_ABILITY1_KEY.getKey().m_84875_();
                    }
                    stack.m_85836_();
                    stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                    stack.m_85841_(1.0f, 1.0f, 1.0f);
                    gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                    stack.m_85849_();
                }
            } else {
                RenderSystem.setShaderTexture(0,STAR_RAIN);
                RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
                gui.m_280163_(STAR_RAIN, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
                if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                    PoseStack stack = gui.m_280168_();
                    Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown(14)/40);
                    stack.m_85836_();
                    stack.m_252880_(-0.5f, 0.0f, 0.0f);
                    stack.m_85841_(1.0f, 1.0f, 1.0f);
                    gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                    stack.m_85849_();
                }
                RenderSystem.setShaderColor(1,1,1,1);
            }

            //2nd ability
            if(ClientPlayerAbility.getCooldown(15) <= 0 && EnderBow.getActive2Tag(mainHand)) {
                RenderSystem.setShaderTexture(0,ICON15);
                gui.m_280163_(ICON15, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
                if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                    PoseStack stack = gui.m_280168_();
                    Component key;
                    if(KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                        key = Component.m_237113_("RB");
                    }else if(KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                        key = Component.m_237113_("LB");
                    }else if(KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                        key = Component.m_237113_("MB");
                    }else {
                        key = KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_();
                    }
                    stack.m_85836_();
                    stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                    stack.m_85841_(1.0f, 1.0f, 1.0f);
                    gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                    stack.m_85849_();
                }
            } else if(ClientPlayerAbility.getCooldown(15) <= 0 && !EnderBow.getActive2Tag(mainHand)){
                RenderSystem.setShaderTexture(0,ICON15);
                RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
                gui.m_280163_(ICON15, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
                if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                    PoseStack stack = gui.m_280168_();
                    Component key;
                    if(KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                        key = Component.m_237113_("RB");
                    }else if(KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                        key = Component.m_237113_("LB");
                    }else if(KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                        key = Component.m_237113_("MB");
                    }else {
                        key = KeyBindingEvent.BOW_ABILITY2_KEY.getKey().m_84875_();
                    }
                    stack.m_85836_();
                    stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                    stack.m_85841_(1.0f, 1.0f, 1.0f);
                    gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                    stack.m_85849_();
                }
                RenderSystem.setShaderColor(1,1,1,1);
            } else {
                RenderSystem.setShaderTexture(0,ICON15);
                RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
                gui.m_280163_(ICON15, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
                if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                    PoseStack stack = gui.m_280168_();
                    Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown(15)/40);
                    stack.m_85836_();
                    // Like every second-slot cooldown label, this one is not shifted by -0.5 px,
                    // so it sits half a pixel further right than the first slot's.
                    stack.m_85841_(1.0f, 1.0f, 1.0f);
                    gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                    stack.m_85849_();
                }
                RenderSystem.setShaderColor(1,1,1,1);
            }
        }

        //black hole
        if(mainHand.m_150930_(ModItems.ENDER_SWORD.get())) {
            // The black hole ability uses id 16 in the single-slot layout.
            render1Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, BLACK_HOLE, 16);
        }

        //Арбалет разбойника
        if(mainHand.m_150930_(ModItems.PILLAGER_CROSSBOW.get())) {
            // The crossbow uses the BOW_ABILITY key pair rather than ABILITY1 and ABILITY2, with
            // ids 17 and 18.
            render2Ability(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.BOW_ABILITY1_KEY, KeyBindingEvent.BOW_ABILITY2_KEY, ICON17, ICON18, 17, 18);
        }

        //invisibility and blindness
        if(mainHand.m_150930_(ModItems.PILLAGER_DAGGER.get())) {
            // The dagger's ids 0 and 1 match those of LOST_SOUL, but render2Ability1 reads them
            // through ClientPlayerAbility.getCooldown1 instead of getCooldown.
            render2Ability1(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, ICON1_0, ICON1_1, 0, 1);
        }

        //villager book
        if(mainHand.m_150930_(ModItems.VILLAGER_BOOK.get())) {
            // VillagerBook.getSpellTag(mainHand) chooses between two drawing routines for the same
            // icons and ids 2 and 3. A tag of 0 goes to the variant that draws the first icon
            // dimmed even when it is ready.
            if (VillagerBook.getSpellTag(mainHand) == 0) {
                render2Ability1VillagerBook(mainHand, gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, ICON1_2, ICON1_3, 2, 3);
            } else {
                render2Ability1(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, KeyBindingEvent.ABILITY2_KEY, ICON1_2, ICON1_3, 2, 3);
            }
        }

        //gust
        if(mainHand.m_150930_(ModItems.GOLEM_GLOVE.get())) {
            // The glove uses the single-slot layout but reads id 4 through getCooldown1 via
            // render1Ability1.
            render1Ability1(gui, x, y, xPad, yPad, mc, fontRenderer, KeyBindingEvent.ABILITY1_KEY, ICON1_4, 4);
        }
    }

    /**
     * Draws one 22 by 22 frame at x - xPad - 50 with the icon inset 3 px. The label goes at x -
     * xPad - 38, shifted left 3 px per character, and shows the key when id's cooldown in
     * getCooldown is at or below zero, otherwise the remaining count divided by 40.
     */
    private static void render1Ability(GuiGraphics gui, int x, int y, int xPad, int yPad, Minecraft mc, Font fontRenderer, KeyMapping bind, ResourceLocation icon, int id) {
        RenderSystem.setShaderTexture(0,ABILITYBAR);
        // The frame is always drawn first so the icon, drawn afterwards, appears on top of it.
        gui.m_280163_(ABILITYBAR,x - xPad - 50,y - yPad + 17,0, 0, 22, 22, 88, 88);
        if(ClientPlayerAbility.getCooldown(id) <= 0) {
            RenderSystem.setShaderTexture(0,icon);
            // For id 13 an item stack is drawn instead of a flat texture. The pose is translated
            // to the icon's corner first, then restored with a pop so later drawing is not offset.
            if(id == 13) {
                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 50 + 3, y - yPad + 17 + 3, 0.0f);
                gui.m_280168_().m_85841_(1.0f, 1.0f, 1.0f);
                // The stack from ModItems.CRYSTAL_ITEM.get().m_7968_() is drawn at 0,0, which the
                // translation above moves to the icon position.
                gui.m_280480_(ModItems.CRYSTAL_ITEM.get().m_7968_(), 0, 0);
                gui.m_280168_().m_85849_();
            }else {
                gui.m_280163_(icon, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            }
            // The label is skipped while an AbilityGuiScreen is open, the same rule used by every
            // slot in this class.
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                // Single-slot labels are anchored 12 px right of the frame's left edge. A
                // two-letter key like LB starts 6 px left of that anchor.
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
        } else {
            RenderSystem.setShaderTexture(0,icon);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            // Id 13 takes the item-stack path even while cooling down. In that branch the item is
            // drawn with the 0.45 shader colour already set before the draw.
            if(id == 13) {
                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(x - xPad - 50 + 3, y - yPad + 17 + 3, 0.0f);
                gui.m_280168_().m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280480_(ModItems.CRYSTAL_ITEM.get().m_7968_(), 0, 0);
                gui.m_280168_().m_85849_();
            }else {
                gui.m_280163_(icon, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            }
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                // Remaining count divided by 40 with integer division; for example, 81 shows as 2.
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown(id)/40);
                stack.m_85836_();
                stack.m_252880_(-0.5f, 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            // Resets the global shader colour after the dimmed icon and label so the next slot or
            // the hotbar is not tinted.
            RenderSystem.setShaderColor(1,1,1,1);
        }
    }

    /**
     * Two-slot layout. The double frame starts at x - xPad - 70 and spans 42 px. The left icon
     * sits at x - xPad - 67 with its label anchored at x - xPad - 58, and the right icon at x -
     * xPad - 47 with its label at x - xPad - 38. Both slots read their cooldowns from getCooldown.
     */
    private static void render2Ability(GuiGraphics gui, int x, int y, int xPad, int yPad, Minecraft mc, Font fontRenderer, KeyMapping bind1, KeyMapping bind2,  ResourceLocation icon1, ResourceLocation icon2, int id1, int id2) {
        RenderSystem.setShaderTexture(0,ABILITYBAR);
        // Uses the 42 by 22 region at 0,23 of the ABILITYBAR sheet, which holds two slots side by
        // side.
        gui.m_280163_(ABILITYBAR,x - xPad - 70,y - yPad + 17,0, 23, 42, 22, 88, 88);

        //1st ability
        if(ClientPlayerAbility.getCooldown(id1) <= 0) {
            RenderSystem.setShaderTexture(0,icon1);
            // Only the ready icon for id 5 is moved down, with a +6 inset instead of +3; the
            // dimmed branch below draws every icon at +3.
            if(id1 == 5) {
                gui.m_280163_(icon1, x - xPad - 70 + 3,y - yPad + 17 + 6,0, 0, 16, 16,16,16);
            } else {
                gui.m_280163_(icon1, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            }
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind1.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
        } else {
            RenderSystem.setShaderTexture(0,icon1);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            // The dimmed branch draws with no id 5 exception, so ICON5 sits 3 px higher while
            // cooling down than when ready.
            gui.m_280163_(icon1, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown(id1)/40);
                stack.m_85836_();
                stack.m_252880_(-0.5f, 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            RenderSystem.setShaderColor(1,1,1,1);
        }
        //2nd ability
        if(ClientPlayerAbility.getCooldown(id2) <= 0) {
            RenderSystem.setShaderTexture(0,icon2);
            gui.m_280163_(icon2, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind2.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
        } else {
            RenderSystem.setShaderTexture(0,icon2);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            gui.m_280163_(icon2, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                // This cooldown label gets no -0.5 px translate, unlike the first slot's cooldown
                // label.
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown(id2)/40);
                stack.m_85836_();
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            RenderSystem.setShaderColor(1,1,1,1);
        }
    }

    /**
     * Same drawing as render1Ability except that it reads ClientPlayerAbility.getCooldown1 and has
     * no id 13 item-stack case; the icon is always a flat 16 by 16 texture.
     */
    private static void render1Ability1(GuiGraphics gui, int x, int y, int xPad, int yPad, Minecraft mc, Font fontRenderer, KeyMapping bind, ResourceLocation icon, int id) {
        RenderSystem.setShaderTexture(0,ABILITYBAR);
        gui.m_280163_(ABILITYBAR,x - xPad - 50,y - yPad + 17,0, 0, 22, 22, 88, 88);
        if(ClientPlayerAbility.getCooldown1(id) <= 0) {
            RenderSystem.setShaderTexture(0,icon);
            gui.m_280163_(icon, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
        } else {
            RenderSystem.setShaderTexture(0,icon);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            gui.m_280163_(icon, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown1(id)/40);
                stack.m_85836_();
                stack.m_252880_(-0.5f, 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            RenderSystem.setShaderColor(1,1,1,1);
        }
    }

    /**
     * Same layout as render2Ability but with cooldowns from getCooldown1 and no id 5 vertical
     * shift; both ready icons use the +3 inset.
     */
    private static void render2Ability1(GuiGraphics gui, int x, int y, int xPad, int yPad, Minecraft mc, Font fontRenderer, KeyMapping bind1, KeyMapping bind2,  ResourceLocation icon1, ResourceLocation icon2, int id1, int id2) {
        RenderSystem.setShaderTexture(0,ABILITYBAR);
        gui.m_280163_(ABILITYBAR,x - xPad - 70,y - yPad + 17,0, 23, 42, 22, 88, 88);

        //1st ability
        if(ClientPlayerAbility.getCooldown1(id1) <= 0) {
            RenderSystem.setShaderTexture(0,icon1);
            gui.m_280163_(icon1, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind1.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
        } else {
            RenderSystem.setShaderTexture(0,icon1);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            gui.m_280163_(icon1, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown1(id1)/40);
                stack.m_85836_();
                stack.m_252880_(-0.5f, 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            RenderSystem.setShaderColor(1,1,1,1);
        }
        //2nd ability
        if(ClientPlayerAbility.getCooldown1(id2) <= 0) {
            RenderSystem.setShaderTexture(0,icon2);
            gui.m_280163_(icon2, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind2.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
        } else {
            RenderSystem.setShaderTexture(0,icon2);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            gui.m_280163_(icon2, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown1(id2)/40);
                stack.m_85836_();
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            RenderSystem.setShaderColor(1,1,1,1);
        }
    }

    /**
     * Called only when the villager book's spell tag is 0. It differs from render2Ability1 in the
     * first slot's ready branch: the shader colour is 0.45 when the icon is drawn, so the icon
     * looks dimmed even while the key label is shown. The colour is reset after the label.
     */
    private static void render2Ability1VillagerBook(ItemStack itemStack, GuiGraphics gui, int x, int y, int xPad, int yPad, Minecraft mc, Font fontRenderer, KeyMapping bind1, KeyMapping bind2,  ResourceLocation icon1, ResourceLocation icon2, int id1, int id2) {
        RenderSystem.setShaderTexture(0,ABILITYBAR);
        gui.m_280163_(ABILITYBAR,x - xPad - 70,y - yPad + 17,0, 23, 42, 22, 88, 88);

        //1st ability
        if(ClientPlayerAbility.getCooldown1(id1) <= 0) {
            RenderSystem.setShaderTexture(0,icon1);
            if(VillagerBook.getSpellTag(itemStack) == 0) {
                RenderSystem.setShaderColor(0.45F, 0.45F, 0.45F, 1);
            }else  {
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1);
            }
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            gui.m_280163_(icon1, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind1.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind1.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            // Restores white after the ready branch, which here, unlike the other helpers, leaves
            // the colour tinted.
            RenderSystem.setShaderColor(1,1,1,1);
        } else {
            RenderSystem.setShaderTexture(0,icon1);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            gui.m_280163_(icon1, x - xPad - 70 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown1(id1)/40);
                stack.m_85836_();
                stack.m_252880_(-0.5f, 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 58) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            RenderSystem.setShaderColor(1,1,1,1);
        }
        //2nd ability
        if(ClientPlayerAbility.getCooldown1(id2) <= 0) {
            RenderSystem.setShaderTexture(0,icon2);
            gui.m_280163_(icon2, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key;
                if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Right Button"))) {
                    key = Component.m_237113_("RB");
                }else if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Left Button"))) {
                    key = Component.m_237113_("LB");
                }else if(bind2.getKey().m_84875_().m_240452_(Component.m_237113_("Middle Button"))) {
                    key = Component.m_237113_("MB");
                }else {
                    key = bind2.getKey().m_84875_();
                }
                stack.m_85836_();
                stack.m_252880_(-(0.5f * key.getString().length() - 0.5f), 0.0f, 0.0f);
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
        } else {
            RenderSystem.setShaderTexture(0,icon2);
            RenderSystem.setShaderColor(0.45F, 0.45F , 0.45F , 1.0F);
            gui.m_280163_(icon2, x - xPad - 50 + 3,y - yPad + 17 + 3,0, 0, 16, 16,16,16);
            if(!(mc.f_91080_ instanceof AbilityGuiScreen)) {
                PoseStack stack = gui.m_280168_();
                Component key = Component.m_237113_("" + ClientPlayerAbility.getCooldown1(id2)/40);
                stack.m_85836_();
                stack.m_85841_(1.0f, 1.0f, 1.0f);
                gui.m_280430_(fontRenderer, key, (x - xPad - 38) - key.getString().length() * 3, (y - yPad + 9), 0xFFFFFF);
                stack.m_85849_();
            }
            RenderSystem.setShaderColor(1,1,1,1);
        }
    }

    //Тряска камеры
    @SubscribeEvent
    public void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        // The phase is f_19797_ plus the value from m_91296_, so the wobble follows the player's
        // tick counter and keeps moving between whole ticks.
        final Minecraft mc = Minecraft.m_91087_();
        final Player entity = mc.f_91074_;
        final float delta = Minecraft.m_91087_().m_91296_();
        final float ticksExistedDelta = entity.f_19797_ + delta;
        if (entity != null) {
            // The effect is added in two passes. This pass uses a flat 0.05 amplitude while
            // SHAKING is present and 0 otherwise, so without the effect it adds nothing to the
            // angles.
            float shakeAmplitude = 0;
            if(Minecraft.m_91087_().f_91074_.m_21124_(ModEffects.SHAKING.get()) != null) {
                shakeAmplitude = 0.05f;
            }
            // Each angle uses its own frequency (3, 5, 4) and phase offset (2, 1, 0), so pitch,
            // yaw and roll do not swing in step. The peak offset from this pass is 0.05 × 25 =
            // 1.25 degrees.
            event.setPitch((float) (event.getPitch() + shakeAmplitude * Math.cos(ticksExistedDelta * 3 + 2) * 25));
            event.setYaw((float) (event.getYaw() + shakeAmplitude * Math.cos(ticksExistedDelta * 5 + 1) * 25));
            event.setRoll((float) (event.getRoll() + shakeAmplitude * Math.cos(ticksExistedDelta * 4) * 25));
        }
        // The second pass scales with the effect instance returned by m_21124_ and adds to the
        // angles already changed above.
        if(Minecraft.m_91087_().f_91074_.m_21124_(ModEffects.SHAKING.get()) != null) {
            MobEffectInstance shaking = Minecraft.m_91087_().f_91074_.m_21124_(ModEffects.SHAKING.get());
            // (1 + shaking.m_19564_()) × 0.01 grows by 0.01 per level. At 0 the peak is 0.01 × 25
            // = 0.25 degrees, added to the 1.25 from the first pass for a combined 1.5; at 2 the
            // peak is 0.75 degrees.
            float shakeAmplitude = (float) ((1+shaking.m_19564_()) * 0.01);
            event.setPitch((float) (event.getPitch() + shakeAmplitude * Math.cos(ticksExistedDelta * 3 + 2) * 25));
            event.setYaw((float) (event.getYaw() + shakeAmplitude * Math.cos(ticksExistedDelta * 5 + 1) * 25));
            event.setRoll((float) (event.getRoll() + shakeAmplitude * Math.cos(ticksExistedDelta * 4) * 25));
        }
    }

}
