// Stand-in for Minecraft's ServerLevel / ServerWorld (intermediary class_3218): chunk tickets, loaded chunks and the level tick.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public static final int PLAYER_CHUNK_RADIUS = 4;
    private static final double RANDOM_TICK_PLAYER_DISTANCE = 128.0D;
    private final MinecraftServer server;
    private final class_3215 chunkSource = new class_3215();
    private final List<class_3222> players = new CopyOnWriteArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> dimension) {
        super(false, dimension);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }

    @Override public class_5455 method_30349() { return server.method_30611(); }

    @Override public List<class_3222> method_18456() { return players; }

    public class_3215 method_14178() { return chunkSource; }

    @Override
    public boolean method_8649(class_1297 entity) {
        return super.method_8649(entity);
    }

    public int method_14199(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles().add(new Particle(type, x, y, z, count));
        return players.size();
    }

    public boolean isChunkLoaded(class_1923 chunk) {
        if (chunkSource.loadedByTicket(chunk)) return true;
        for (class_3222 player : players) if (new class_1923(player.method_24515()).distance(chunk) <= PLAYER_CHUNK_RADIUS) return true;
        return false;
    }

    @Override
    public boolean method_8477(class_2338 pos) { return super.method_8477(pos) && isChunkLoaded(new class_1923(pos)); }

    public Set<class_1923> loadedChunks() {
        Set<class_1923> chunks = new HashSet<>();
        chunkSource.allTickets().forEach((center, tickets) -> {
            int radius = tickets.stream().mapToInt(class_3215.Ticket::radius).max().orElse(0);
            addArea(chunks, center, radius);
        });
        for (class_3222 player : players) addArea(chunks, new class_1923(player.method_24515()), PLAYER_CHUNK_RADIUS);
        return chunks;
    }

    private static void addArea(Set<class_1923> chunks, class_1923 center, int radius) {
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++) chunks.add(new class_1923(center.field_9181 + x, center.field_9180 + z));
    }

    public void method_18765(BooleanSupplier hasTimeLeft) {
        time++;
        Set<class_1923> loaded = loadedChunks();
        int speed = method_8450().method_8356(class_1928.field_19399);
        if (speed > 0) {
            for (class_1923 chunk : loaded) {
                if (players.stream().noneMatch(player -> player.method_5649(chunk.method_33940() + 0.5D, player.method_23318(),
                    chunk.method_33942() + 0.5D) <= RANDOM_TICK_PLAYER_DISTANCE * RANDOM_TICK_PLAYER_DISTANCE)) continue;
                for (int sectionY = method_31607(); sectionY < method_31600(); sectionY += 16) {
                    for (int i = 0; i < speed; i++) {
                        class_2338 pos = new class_2338(chunk.method_8326() + field_9229.method_43048(16), sectionY + field_9229.method_43048(16),
                            chunk.method_8328() + field_9229.method_43048(16));
                        class_2680 state = method_8320(pos);
                        if (state.method_26229()) state.method_26199(this, pos, field_9229);
                    }
                }
            }
        }
        for (class_2586 blockEntity : blockEntities()) {
            if (!blockEntity.method_11015() && loaded.contains(new class_1923(blockEntity.method_11016()))) tick(blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tick(T blockEntity) {
        class_2680 state = method_8320(blockEntity.method_11016());
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
        if (ticker != null) ticker.method_31703(this, blockEntity.method_11016(), state, blockEntity);
    }
}
