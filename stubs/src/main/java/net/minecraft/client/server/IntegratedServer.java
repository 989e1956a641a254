// Stand-in for Minecraft 1.20.1 net.minecraft.client.server.IntegratedServer: plain, the single-player server of the local client.
package net.minecraft.client.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class IntegratedServer extends MinecraftServer {
    private final Minecraft minecraft;

    public IntegratedServer(Minecraft minecraft) { this(minecraft, new CompoundTag()); }
    public IntegratedServer(Minecraft minecraft, CompoundTag savedData) {
        super(savedData);
        this.minecraft = minecraft;
        minecraft.setSingleplayerServer(this);
        minecraft.f_91074_ = null;
        minecraft.f_91073_ = new ClientLevel();
        initServer();
    }

    // The first player to join is the one at this client's keyboard: it gets a LocalPlayer of the same name (and UUID).
    public ServerPlayer join(String name) {
        ServerPlayer player = m_6846_().placeNewPlayer(name);
        if (minecraft.f_91074_ == null) {
            minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, name);
            minecraft.f_91073_.m_7967_(minecraft.f_91074_);
            syncLocalPlayer();
        }
        return player;
    }

    @Override public void tickServer() {
        super.tickServer();
        syncLocalPlayer();
    }

    // What the game's packets carry to the client about its own player: position, look, items, effects, health, mode.
    public void syncLocalPlayer() {
        LocalPlayer local = minecraft.f_91074_;
        if (local == null || !(m_129783_().m_8791_(local.m_20148_()) instanceof ServerPlayer player)) return;
        local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        local.m_146922_(player.m_146908_());
        local.m_146926_(player.m_146909_());
        local.m_20260_(player.m_6144_());
        local.setCreative(player.m_7500_());
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i), c = local.m_150109_().m_8020_(i);
            if (s.m_41720_() != c.m_41720_() || s.m_41613_() != c.m_41613_() || !java.util.Objects.equals(s.m_41783_(), c.m_41783_()))
                local.m_150109_().m_6836_(i, s.m_41777_());
        }
        local.m_150109_().selected = player.m_150109_().selected;
        local.getActiveEffectsMap().clear();
        for (MobEffectInstance e : player.getActiveEffects()) local.getActiveEffectsMap().put(e.m_19544_(), new MobEffectInstance(e));
        local.m_21153_(player.m_21223_());
    }
}
