// Stand-in for Minecraft 1.20.1 net.minecraft.client.player.LocalPlayer: plain, only what legendarymod uses.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class LocalPlayer extends AbstractClientPlayer {
    public Input f_108618_ = new Input();
    public boolean swinging;

    public LocalPlayer(ClientLevel level, String name) { super(level, name); }
    @Override public boolean m_7500_() { return creative; }
    /**
     * Always false here; Minecraft checks the player's game mode.
     */
    @Override public boolean m_5833_() { return false; }
    public boolean m_108635_() { return m_6144_(); }
    // The movement keys are read each tick, then Forge lets handlers change the input.
    @Override protected void aiStep() {
        f_108618_.tick(m_108635_(), 0.3f);
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, f_108618_));
        super.aiStep();
    }
    // Closing on the client also closes the open screen.
    @Override public void m_6915_() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
