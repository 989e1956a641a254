// Stand-in for Minecraft 1.20.1 net.minecraft.client.server.IntegratedServer: plain, the single-player server of the local client.
package net.minecraft.client.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class IntegratedServer extends MinecraftServer {
    private final Minecraft minecraft;

    public IntegratedServer(Minecraft minecraft) { this(minecraft, new CompoundTag()); }
    public IntegratedServer(Minecraft minecraft, CompoundTag savedData) {
        super(savedData);
        this.minecraft = minecraft;
        minecraft.setSingleplayerServer(this);
        minecraft.m_91152_(null);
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

    /**
     * The client is updated within this same call, unlike Minecraft, where the server runs on its
     * own thread and sends packets.
     */
    @Override public void tickServer() {
        super.tickServer();
        syncLocalPlayer();
        syncCopies();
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
        copyEffects(player, local);
        local.m_21153_(player.m_21223_());
    }

    // What the game shows this client of every other entity: a copy placed and turned as on the server, with its
    // equipment and effects; the copy of an entity gone from the server goes too.
    public void syncCopies() {
        ClientLevel client = minecraft.f_91073_;
        java.util.Set<java.util.UUID> seen = new java.util.HashSet<>();
        for (Entity e : m_129783_().getAllEntities()) {
            if (e.m_213877_() || minecraft.f_91074_ != null && e.m_20148_().equals(minecraft.f_91074_.m_20148_())) continue;
            Entity c = client.copies.get(e.m_20148_());
            if (c == null) {
                c = e instanceof Player p ? new RemotePlayer(client, p.m_7755_().getString()) : e.m_6095_().m_20615_(client);
                if (c == null) continue;
                c.setUUID(e.m_20148_());
                client.copies.put(e.m_20148_(), c);
                client.m_7967_(c);
            }
            seen.add(e.m_20148_());
            c.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
            c.m_146922_(e.m_146908_());
            c.m_146926_(e.m_146909_());
            if (e instanceof LivingEntity l && c instanceof LivingEntity lc) {
                for (EquipmentSlot slot : EquipmentSlot.values()) lc.m_8061_(slot, l.getItemBySlot(slot).m_41777_());
                copyEffects(l, lc);
            }
        }
        for (Entity c : client.copies.values()) if (!seen.contains(c.m_20148_())) { client.removeEntity(c); client.copies.remove(c.m_20148_()); }
    }

    private static void copyEffects(LivingEntity from, LivingEntity to) {
        to.getActiveEffectsMap().clear();
        for (MobEffectInstance e : from.getActiveEffects()) to.getActiveEffectsMap().put(e.m_19544_(), new MobEffectInstance(e));
    }
}
