// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LightningBolt: plain; remembers its cause and goes away after two ticks.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    @Nullable private ServerPlayer cause;
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20879_(@Nullable ServerPlayer cause) { this.cause = cause; }
    @Nullable public ServerPlayer getCause() { return cause; }

    /**
     * This only counts down, while Minecraft's bolt also sets fires and damages nearby entities.
     */
    public void m_8119_() {
        super.m_8119_();
        if (--life < 0) m_146870_();
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
}
