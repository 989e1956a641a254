// Stand-in for Minecraft 1.20.1 net.minecraft.client.Minecraft: plain, only what legendarymod uses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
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
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    private final Window window = new Window();
    private IntegratedServer server;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;
    private PlayerRenderer playerRenderer;
    // What the last frame() drew (drawing itself does nothing): entity models, name tags, hands, the empty arm, the
    // block outline, the camera angles and the GUI.
    public final List<Entity> drawnEntities = new ArrayList<>();
    public final Map<Entity, Component> nameTags = new HashMap<>();
    public final Set<InteractionHand> drawnHands = EnumSet.noneOf(InteractionHand.class);
    public boolean armDrawn, outlineDrawn;
    public ViewportEvent.ComputeCameraAngles camera;
    public GuiGraphics gui;

    private Minecraft() {}
    public static synchronized Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    // An opened screen takes the keys (the mappings let go); on closing they follow the keys held again.
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        for (KeyMapping k : f_91066_.keyMappings) k.m_7249_(screen == null && InputConstants.m_84830_(0L, k.getKey().m_84873_()));
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }
    public Window m_91268_() { return window; }
    public IntegratedServer m_91092_() { return server; }
    public void setSingleplayerServer(IntegratedServer server) { this.server = server; }
    public float m_91296_() { return 0f; }

    // One client tick: the attack and use keys (while no screen is open), then the client world.
    public void tick() {
        if (f_91074_ != null && f_91080_ == null) {
            // Reset every tick, so a swing shows for one tick only; the game runs it over several.
            f_91074_.swinging = false;
            while (f_91066_.keyAttack.m_90857_()) interact(0, f_91066_.keyAttack, InteractionHand.MAIN_HAND);
            while (f_91066_.keyUse.m_90857_()) use();
        }
        if (f_91073_ != null) f_91073_.tick();
    }
    // The use key tries the main hand, then the off hand: a hand whose item is cooling down is skipped, otherwise its
    // item is used on both sides (each side skips it while its own cooldown runs), and a use that did something ends it.
    private void use() {
        for (InteractionHand hand : InteractionHand.values()) {
            if (!interact(1, f_91066_.keyUse, hand)) return;
            if (f_91074_.m_36335_().m_41519_(f_91074_.m_21120_(hand).m_41720_())) continue;
            InteractionResult result = f_91074_.m_21120_(hand).use(f_91073_, f_91074_, hand).m_19089_();
            if (server.m_129783_().m_8791_(f_91074_.m_20148_()) instanceof ServerPlayer p && !p.m_36335_().m_41519_(p.m_21120_(hand).m_41720_()))
                p.m_21120_(hand).use(p.m_9236_(), p, hand);
            // Ends without a swing, where the game swings on success; CONSUME_PARTIAL moves on to
            // the next hand, where the game stops.
            if (result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME) return;
        }
    }
    // Forge's event first: a cancelled one does nothing and swings the hand as the event says. No entity is picked
    // under the crosshair, so an attack hits nothing and only swings.
    private boolean interact(int button, KeyMapping key, InteractionHand hand) {
        InputEvent.InteractionKeyMappingTriggered e = new InputEvent.InteractionKeyMappingTriggered(button, key, hand);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(e);
        if (cancelled ? e.shouldSwingHand() : button == 0) f_91074_.swinging = true;
        return !cancelled;
    }
    // One game tick of this single-player game: the client, then its integrated server.
    public void runTick() {
        tick();
        if (server != null) server.tickServer();
    }
    // A key press as the game delivers it: the mapping counts a click, then Forge's key input event is posted.
    public void pressKey(KeyMapping key) {
        key.click();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, GLFW.GLFW_PRESS, 0));
    }
    // A key held down or let go: the window's key state, and the mapping's while no screen takes the keys.
    public void holdKey(KeyMapping key, boolean down) {
        InputConstants.setKeyDown(key.getKey().m_84873_(), down);
        if (f_91080_ == null) key.m_7249_(down);
    }
    // A mouse click on the open screen, at GUI coordinates.
    public boolean click(double x, double y, int button) { return f_91080_ != null && f_91080_.m_6375_(x, y, button); }

    // The renderer the game draws an entity with (players: the player renderer), built from the bound providers.
    public EntityRenderer<?> getRenderer(Entity entity) {
        if (renderers == null) {
            EntityRendererProvider.Context context = new EntityRendererProvider.Context();
            Map<EntityType<?>, EntityRenderer<?>> built = new HashMap<>();
            EntityRenderers.getProviders().forEach((type, provider) -> built.put(type, provider.create(context)));
            playerRenderer = new PlayerRenderer(context, false);
            renderers = built;
        }
        return entity instanceof Player ? playerRenderer : renderers.get(entity.m_6095_());
    }

    // One frame for the local player in first person: the camera, the other entities of the client world, the block
    // outline under the crosshair, the hands, the HUD overlays and the open screen, each with the events the game posts.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void frame(int mouseX, int mouseY) {
        LocalPlayer p = f_91074_;
        drawnEntities.clear(); nameTags.clear(); drawnHands.clear();
        camera = new ViewportEvent.ComputeCameraAngles(p.m_146908_(), p.m_146909_(), 0);
        MinecraftForge.EVENT_BUS.post(camera);
        // Nothing is culled by distance or view, unlike the game.
        for (Entity e : f_91073_.getAllEntities()) {
            EntityRenderer r = e == p || e.m_213877_() ? null : getRenderer(e);
            if (r == null) continue;
            if (e instanceof AbstractClientPlayer player) {
                playerRenderer.setModelProperties(player);
                if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, playerRenderer))) continue;
            }
            if (r instanceof LivingEntityRenderer lr && MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre((LivingEntity) e, lr))) continue;
            r.m_7392_(e, e.m_146908_(), 0f, new PoseStack(), type -> new BufferBuilder(), 0xF000F0);
            drawnEntities.add(e);
            // Only players get the name tag event, and its content is kept whatever its result;
            // the game posts it for each entity drawn.
            if (e instanceof Player) {
                RenderNameTagEvent tag = new RenderNameTagEvent(e, e.m_7755_());
                MinecraftForge.EVENT_BUS.post(tag);
                nameTags.put(e, tag.getContent());
            }
        }
        // The world's blocks are the integrated server's: this client keeps no copy of them.
        Vec3 eye = p.m_146892_(), look = p.m_20252_(0f);
        // A fixed reach of 4.5 blocks, where the game's reach is longer in creative.
        BlockHitResult hit = server.m_129783_().m_45547_(new ClipContext(eye, eye.m_82520_(look.f_82479_ * 4.5, look.f_82480_ * 4.5, look.f_82481_ * 4.5), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, p));
        outlineDrawn = hit.m_6662_() == HitResult.Type.BLOCK && !MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(hit));
        for (InteractionHand hand : InteractionHand.values()) if (!MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand))) drawnHands.add(hand);
        armDrawn = drawnHands.contains(InteractionHand.MAIN_HAND) && p.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && !MinecraftForge.EVENT_BUS.post(new RenderArmEvent(p));
        gui = new GuiGraphics(window.m_85445_(), window.m_85446_());
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, gui, 0f, overlay.type()));
        if (f_91080_ != null) f_91080_.m_88315_(gui, mouseX, mouseY, 0f);
    }
}
