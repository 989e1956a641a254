// Stand-in for Forge 1.20.1 net.minecraftforge.network.simple.SimpleChannel: plain in-process delivery (STANDIN §7).
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Handler<M>(NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}
    private final ResourceLocation name;
    private final Map<Class<?>, Handler<?>> handlers = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The id is ignored and messages are keyed by class, where Forge uses the id as the wire
     * discriminator.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, direction); }

    // client -> server: the sender is the server player sharing the local player's UUID; no local player or server: dropped
    public <M> void sendToServer(M message) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer local = mc.f_91074_;
        IntegratedServer server = mc.m_91092_();
        if (local == null || server == null) return;
        if (server.m_129783_().m_8791_(local.m_20148_()) instanceof ServerPlayer sender) deliver(message, sender, NetworkDirection.PLAY_TO_SERVER);
    }

    // server -> client: only this host's client exists (the local player)
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local == null) return;
        if (target.distributor() == PacketDistributor.PLAYER) {
            UUID to = target.target() instanceof ServerPlayer p ? p.m_20148_() : null;
            if (!local.m_20148_().equals(to)) return;
        }
        deliver(message, null, NetworkDirection.PLAY_TO_CLIENT);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender, NetworkDirection direction) {
        Handler<M> h = (Handler<M>) handlers.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Unregistered message on channel " + name + ": " + message.getClass().getName());
        if (h.direction() != direction) return; // the receiving side rejects it
        FriendlyByteBuf buf = new FriendlyByteBuf();
        h.encoder().accept(message, buf);
        M copy = h.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the caller's thread, whereas Forge's consumerMainThread
        // queues it onto the main thread.
        h.consumer().accept(copy, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder = (m, b) -> {};
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.direction = direction;
        }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }
        public void add() { channel.handlers.put(type, new Handler<>(direction, encoder, decoder, consumer)); }
    }
}
