/*
 * Creates the network channel, gives each packet class a numeric id in the order declared, and
 * offers two send helpers. register must run before any send, because INSTANCE stays null until
 * then. Both sides have to register the same classes in the same order, since ids are counted up
 * from 0 and a reorder would make one side decode a packet as a different class.
 */
package net.fendator.legendarymod.network;

import net.fendator.legendarymod.network.custom.DataSyncPacket;
import net.fendator.legendarymod.network.custom.DataSyncPacket1;
import net.fendator.legendarymod.network.custom.PacketPlayerMotion;
import net.fendator.legendarymod.network.custom.SendAbilityPacket;
import net.fendator.legendarymod.network.custom.SendArrowPacket;
import net.fendator.legendarymod.network.custom.SendSpellPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel: key requests go client to server, cooldowns and player motion come back.
 */
public class ModMessages {
    private static SimpleChannel INSTANCE;

    public static void register() {
        // The protocol version is "1", and both acceptance checks return true for any version, so
        // a mismatch never blocks a connection.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("legendarymod", "messages"), () -> "1", s -> true, s -> true);
        // Ids run 0 to 5: the three client-to-server requests first, then the three
        // server-to-client packets; the last one uses id without incrementing since nothing
        // follows.
        int id = 0;
        // consumerMainThread runs each handler on the main game thread, so handlers can touch the
        // world and players directly.
        INSTANCE.messageBuilder(SendAbilityPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(SendAbilityPacket::new).encoder(SendAbilityPacket::toBytes).consumerMainThread(SendAbilityPacket::handle).add();
        INSTANCE.messageBuilder(SendArrowPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(SendArrowPacket::new).encoder(SendArrowPacket::toBytes).consumerMainThread(SendArrowPacket::handle).add();
        INSTANCE.messageBuilder(SendSpellPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(SendSpellPacket::new).encoder(SendSpellPacket::toBytes).consumerMainThread(SendSpellPacket::handle).add();
        INSTANCE.messageBuilder(DataSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(DataSyncPacket::new).encoder(DataSyncPacket::toBytes).consumerMainThread(DataSyncPacket::handle).add();
        INSTANCE.messageBuilder(DataSyncPacket1.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(DataSyncPacket1::new).encoder(DataSyncPacket1::toBytes).consumerMainThread(DataSyncPacket1::handle).add();
        INSTANCE.messageBuilder(PacketPlayerMotion.class, id, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketPlayerMotion::new).encoder(PacketPlayerMotion::toBytes).consumerMainThread(PacketPlayerMotion::handle).add();
    }

    /**
     * Meant for the client side, where there is a connection to a server.
     */
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // Targets one player through PacketDistributor.PLAYER; the supplier is read when the
        // packet is sent.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
