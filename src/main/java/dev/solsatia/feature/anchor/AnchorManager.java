package dev.solsatia.feature.anchor;

import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.energy.EnergyNetworkComponent;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;

import dev.solsatia.config.SolsaTiaConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Decides every server tick which chunks each anchor holds, and lets the held chunks with no
 * player near get random ticks.
 */
public final class AnchorManager {
    /**
     * Random ticks reach blocks only within this distance of a player; farther held chunks are
     * ticked here.
     */
    private static final double PLAYER_TICK_DISTANCE = 128.0D;
    private static final Map<UUID, Held> HELD = new HashMap<>();
    private static final Map<class_3218, List<class_1923>> PENDING_RANDOM_TICKS = new HashMap<>();

    public enum Status {
        HOLDING, TOO_MANY_CHUNKS, NO_ENERGY
    }

    /**
     * What an anchor holds now; version grows each time its chunks change.
     */
    record Held(class_3218 level, class_2338 pos, Set<class_1923> chunks, int version) {
    }

    private AnchorManager() {
    }

    /**
     * Tickets do not outlive a server, so a started server holds none.
     */
    public static void start(final MinecraftServer server) {
        HELD.clear();
        PENDING_RANDOM_TICKS.clear();
    }

    public static void stop(final MinecraftServer server) {
        for (final UUID owner : Set.copyOf(HELD.keySet())) {
            release(owner);
        }
        PENDING_RANDOM_TICKS.clear();
    }

    public static void tick(final MinecraftServer server) {
        final SolsaTiaConfig config = SolsaTiaConfig.get();
        final Set<UUID> seen = new HashSet<>();
        for (final AnchorNetworkComponent component : AnchorNetworkComponent.all()) {
            for (final AnchorBlockEntity anchor : component.anchors()) {
                if (!(anchor.method_10997() instanceof class_3218 level) || !seen.add(anchor.owner())) {
                    continue;
                }
                final Set<class_1923> area = component.area(level);
                final boolean tooMany = area.size() > config.anchorMaxChunks();
                final long cost = tooMany ? 0 : config.anchorCost(area.size());
                final Status status = tooMany
                    ? Status.TOO_MANY_CHUNKS
                    : pay(component.network(), cost) ? Status.HOLDING : Status.NO_ENERGY;
                final Set<class_1923> held = status == Status.HOLDING ? area : Set.of();
                hold(anchor, level, held);
                anchor.update(status, List.copyOf(held), cost);
            }
        }
        // Anchors that were removed, or left every network, let go of their chunks.
        for (final UUID owner : Set.copyOf(HELD.keySet())) {
            if (!seen.contains(owner)) {
                release(owner);
            }
        }
    }

    /**
     * All or nothing: the network pays the whole cost or none of it.
     */
    private static boolean pay(final Network network, final long cost) {
        if (!RefinedStorageApi.INSTANCE.isEnergyRequired()) {
            return true;
        }
        final EnergyNetworkComponent energy = network.getComponent(EnergyNetworkComponent.class);
        if (energy.getStored() < cost) {
            return false;
        }
        energy.extract(cost);
        return true;
    }

    private static void hold(final AnchorBlockEntity anchor, final class_3218 level, final Set<class_1923> chunks) {
        final Held previous = HELD.get(anchor.owner());
        final Set<class_1923> before = previous == null ? Set.of() : previous.chunks();
        for (final class_1923 chunk : chunks) {
            if (!before.contains(chunk)) {
                AnchorTickets.add(level, anchor.owner(), chunk);
            }
        }
        for (final class_1923 chunk : before) {
            if (!chunks.contains(chunk)) {
                AnchorTickets.remove(level, anchor.owner(), chunk);
            }
        }
        final int version = previous == null ? 0 : previous.version() + (before.equals(chunks) ? 0 : 1);
        HELD.put(anchor.owner(), new Held(level, anchor.method_11016(), Set.copyOf(chunks), version));
    }

    private static void release(final UUID owner) {
        final Held held = HELD.remove(owner);
        for (final class_1923 chunk : held.chunks()) {
            AnchorTickets.remove(held.level(), owner, chunk);
        }
    }

    static Map<UUID, Held> held() {
        return Map.copyOf(HELD);
    }

    /**
     * Picks the held chunks that no player is near before the level ticks, so the level's own
     * random ticks and these never reach the same chunk.
     */
    public static void beforeLevelTick(final class_3218 level) {
        if (!SolsaTiaConfig.get().anchorRandomTicks()) {
            return;
        }
        final Set<class_1923> chunks = new HashSet<>();
        for (final Held held : HELD.values()) {
            if (held.level() == level) {
                chunks.addAll(held.chunks());
            }
        }
        PENDING_RANDOM_TICKS.put(level, chunks.stream().filter(chunk -> level.method_18456().stream()
            .noneMatch(player -> player.method_5649(chunk.method_33940() + 0.5D, player.method_23318(),
                chunk.method_33942() + 0.5D) <= PLAYER_TICK_DISTANCE * PLAYER_TICK_DISTANCE)).toList());
    }

    /**
     * Each 16-block section of a pending chunk gets randomTickSpeed random positions ticked, as the
     * game does for chunks near players.
     */
    public static void afterLevelTick(final class_3218 level) {
        final List<class_1923> chunks = PENDING_RANDOM_TICKS.remove(level);
        if (chunks == null) {
            return;
        }
        final int speed = level.method_8450().method_8356(class_1928.field_19399);
        for (final class_1923 chunk : chunks) {
            for (int sectionY = level.method_31607(); sectionY < level.method_31600(); sectionY += 16) {
                for (int index = 0; index < speed; index++) {
                    final class_2338 pos = new class_2338(chunk.method_8326() + level.field_9229.method_43048(16),
                        sectionY + level.field_9229.method_43048(16), chunk.method_8328() + level.field_9229.method_43048(16));
                    final class_2680 state = level.method_8320(pos);
                    if (state.method_26229()) {
                        state.method_26199(level, pos, level.field_9229);
                    }
                }
            }
        }
    }
}
