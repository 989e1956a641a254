// Stand-in for Minecraft 1.20.1 net.minecraft.client.Minecraft: plain, only what legendarymod uses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.client.event.InputEvent;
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
    private final ProfilerFiller profiler = () -> {};
    private IntegratedServer server;

    private Minecraft() {}
    public static synchronized Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }
    public Window m_91268_() { return window; }
    public IntegratedServer m_91092_() { return server; }
    public void setSingleplayerServer(IntegratedServer server) { this.server = server; }
    public float m_91296_() { return 0f; }
    public ProfilerFiller m_91307_() { return profiler; }

    // One client tick: the client world, i.e. the local player's own tick (Forge's player tick events, its inventory).
    public void tick() { if (f_91073_ != null) f_91073_.tick(); }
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
}
