// Stand-in for Minecraft's ServerLevel: chunk tickets, loaded chunks and the level tick.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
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
    @Override public boolean method_8649(class_1297 entity) { return super.method_8649(entity); }
    /**
     * Records the particle and returns the number of players in the level, ignoring spread and
     * speed; the real server returns only the players within range.
     */
    public int method_14199(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles().add(new Particle(type, x, y, z, count));
        return players.size();
    }
    @Override public boolean method_8477(class_2338 pos) { return super.method_8477(pos) && loadedChunks().contains(new class_1923(pos)); }
    private Set<class_1923> loadedChunks() {
        Set<class_1923> chunks = new HashSet<>();
        chunkSource.allTickets().forEach((center, tickets) -> tickets.forEach(t -> addArea(chunks, center, t.radius())));
        // Each player keeps a fixed 4-chunk radius loaded, where the real server uses its view
        // distance.
        players.forEach(p -> addArea(chunks, new class_1923(p.method_24515()), 4));
        return chunks;
    }
    private static void addArea(Set<class_1923> chunks, class_1923 center, int radius) {
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++) chunks.add(new class_1923(center.field_9181 + x, center.field_9180 + z));
    }
    public void method_18765(BooleanSupplier hasTimeLeft) {
        Set<class_1923> loaded = loadedChunks();
        int speed = method_8450().method_8356(class_1928.field_19399);
        for (class_1923 c : loaded) {
            if (players.stream().noneMatch(p -> p.method_5649(c.method_33940() + 0.5, p.method_23318(), c.method_33942() + 0.5) <= 128 * 128)) continue;
            for (int y = method_31607(); y < method_31600(); y += 16)
                for (int i = 0; i < speed; i++) {
                    class_2338 pos = new class_2338(c.method_8326() + field_9229.method_43048(16), y + field_9229.method_43048(16),
                        c.method_8328() + field_9229.method_43048(16));
                    class_2680 state = method_8320(pos);
                    if (state.method_26229()) state.method_26199(this, pos, field_9229);
                }
        }
        for (class_2586 be : blockEntities()) {
            class_2680 state = method_8320(be.method_11016());
            if (!be.method_11015() && loaded.contains(new class_1923(be.method_11016())) && state.method_26204() instanceof class_2343 provider
                && provider.method_31645(this, state, (class_2591) be.method_11017()) instanceof class_5558 ticker)
                ticker.method_31703(this, be.method_11016(), state, be);
        }
        broadcastChanges();
    }
}
