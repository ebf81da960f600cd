// Stand-in for Architectury's NetworkManager: payloads travel as bytes.
package dev.architectury.networking;

import java.util.*;
import java.util.concurrent.Executor;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class NetworkManager {
    private record Channel(class_9139 codec, NetworkReceiver receiver) {}
    private static final Map<class_8710.class_9154<?>, Channel> C2S = new HashMap<>(), S2C = new HashMap<>();
    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        (side == Side.C2S ? C2S : S2C).put(type, new Channel(codec, receiver));
    }
    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec) {
        S2C.putIfAbsent(type, new Channel(codec, null));
    }
    public static List<class_2960> payloadTypes(Side side) {
        return (side == Side.C2S ? C2S : S2C).keySet().stream().map(class_8710.class_9154::comp_2242).sorted().toList();
    }
    public static boolean canPlayerReceive(class_3222 player, class_8710.class_9154<?> type) {
        Channel ch = S2C.get(type);
        return player.client() != null && ch != null && ch.receiver() != null;
    }
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        Channel ch = S2C.get(payload.method_56479());
        byte[] bytes = encode(ch, payload, player.method_5682().method_30611());
        class_310 c = player.client();
        // A payload is dropped with no error if the player has no attached client or its type has
        // no receiver; the real method writes it to the player's connection.
        if (c != null && ch.receiver() != null) c.execute(() -> deliver(ch, bytes, c.registryAccess(), c.field_1724, c));
    }
    public static void sendToServer(class_8710 payload) {
        class_310 c = class_310.method_1551();
        Channel ch = C2S.get(payload.method_56479());
        byte[] bytes = encode(ch, payload, c.registryAccess());
        // This stub hands the payload within one process to the client's server player, while the
        // real method writes it to the client's connection to the server.
        class_3222 p = c.serverPlayer();
        MinecraftServer s = p.method_5682();
        s.execute(() -> deliver(ch, bytes, s.method_30611(), p, s));
    }
    private static byte[] encode(Channel ch, class_8710 payload, class_5455 access) {
        class_9129 buf = new class_9129(new class_2540(), access);
        ch.codec().encode(buf, payload);
        return buf.toByteArray();
    }
    private static void deliver(Channel ch, byte[] bytes, class_5455 access, class_1657 player, Executor thread) {
        class_9129 buf = new class_9129(new class_2540(bytes), access);
        Object value = ch.codec().decode(buf);
        if (buf.readableBytes() > 0) throw new IllegalStateException("Payload has " + buf.readableBytes() + " bytes left");
        ch.receiver().receive(value, new PacketContext() {
            public class_1657 getPlayer() { return player; }
            public void queue(Runnable r) { thread.execute(r); }
        });
    }
    public enum Side { S2C, C2S }
    public interface NetworkReceiver<T> { void receive(T value, PacketContext context); }
    public interface PacketContext {
        class_1657 getPlayer();
        void queue(Runnable r);
    }
}
