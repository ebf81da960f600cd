// Stand-in for Architectury's NetworkManager: payloads are encoded to bytes with their codec and decoded on the other side's thread.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class NetworkManager {
    private record Channel(class_9139<? super class_9129, ?> codec, NetworkReceiver<?> receiver) {}

    private static final Map<class_8710.class_9154<?>, Channel> C2S = new HashMap<>();
    private static final Map<class_8710.class_9154<?>, Channel> S2C = new HashMap<>();

    private NetworkManager() {}

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type,
            class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        Map<class_8710.class_9154<?>, Channel> map = side == Side.C2S ? C2S : S2C;
        Channel old = map.get(type);
        if (old != null && old.receiver() != null) throw new IllegalArgumentException("Receiver already registered for " + type.comp_2242());
        map.put(type, new Channel(codec, receiver));
    }

    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec) {
        if (S2C.putIfAbsent(type, new Channel(codec, null)) != null) throw new IllegalArgumentException("Payload type already registered: " + type.comp_2242());
    }

    public static java.util.List<class_2960> payloadTypes(Side side) {
        return (side == Side.C2S ? C2S : S2C).keySet().stream().map(class_8710.class_9154::comp_2242).sorted().toList();
    }

    public static boolean canPlayerReceive(class_3222 player, class_8710.class_9154<?> type) {
        Channel channel = S2C.get(type);
        return player.client() != null && channel != null && channel.receiver() != null;
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        Channel channel = channel(S2C, payload);
        byte[] bytes = encode(channel, payload, player.method_5682().method_30611());
        class_310 client = player.client();
        if (client == null || channel.receiver() == null) return;
        client.execute(() -> deliver(channel, bytes, client.registryAccess(), client.field_1724, client));
    }

    public static void sendToServer(class_8710 payload) {
        class_310 client = class_310.method_1551();
        Channel channel = channel(C2S, payload);
        byte[] bytes = encode(channel, payload, client.registryAccess());
        class_3222 player = client.serverPlayer();
        MinecraftServer server = player.method_5682();
        server.execute(() -> deliver(channel, bytes, server.method_30611(), player, server));
    }

    private static Channel channel(Map<class_8710.class_9154<?>, Channel> map, class_8710 payload) {
        Channel channel = map.get(payload.method_56479());
        if (channel == null) throw new IllegalArgumentException("Unknown payload type " + payload.method_56479().comp_2242());
        return channel;
    }

    @SuppressWarnings("unchecked")
    private static byte[] encode(Channel channel, class_8710 payload, class_5455 access) {
        class_9129 buf = new class_9129(new class_2540(), access);
        ((class_9139<class_9129, Object>) channel.codec()).encode(buf, payload);
        return buf.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Channel channel, byte[] bytes, class_5455 access, class_1657 player, Executor thread) {
        class_9129 buf = new class_9129(new class_2540(bytes), access);
        Object value = ((class_9139<class_9129, Object>) channel.codec()).decode(buf);
        if (buf.readableBytes() > 0) throw new IllegalStateException("Payload was larger than expected, " + buf.readableBytes() + " bytes extra");
        ((NetworkReceiver<Object>) channel.receiver()).receive(value, new PacketContext() {
            @Override public class_1657 getPlayer() { return player; }
            @Override public void queue(Runnable runnable) { thread.execute(runnable); }
        });
    }

    public enum Side { S2C, C2S }

    @FunctionalInterface
    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable runnable);
    }
}
