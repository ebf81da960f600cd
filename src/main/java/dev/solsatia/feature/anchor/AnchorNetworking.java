package dev.solsatia.feature.anchor;

import dev.architectury.networking.NetworkManager;
import dev.solsatia.config.SolsaTiaConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Tells nearby players to refresh an anchor's visualization when its held area changes, or when
 * they come within the visualization distance.
 */
public final class AnchorNetworking {
    /**
     * Per player, the area version of each anchor last sent to them.
     */
    private static final Map<UUID, Map<UUID, Integer>> SENT = new HashMap<>();

    private AnchorNetworking() {
    }

    public static void clear() {
        SENT.clear();
    }

    /**
     * A player who left counts, once back, as one who has just come within the distance.
     */
    public static void forget(final class_3222 player) {
        SENT.remove(player.method_5667());
    }

    public static void tick(final MinecraftServer server) {
        final double distance = SolsaTiaConfig.get().anchorVisualizationDistance();
        final Map<UUID, AnchorManager.Held> anchors = AnchorManager.held();
        for (final class_3222 player : server.method_3760().method_14571()) {
            final Map<UUID, Integer> sent = SENT.computeIfAbsent(player.method_5667(), ignored -> new HashMap<>());
            for (final Map.Entry<UUID, AnchorManager.Held> entry : anchors.entrySet()) {
                final AnchorManager.Held held = entry.getValue();
                final boolean near = player.method_51469() == held.level() && player.method_5649(
                    held.pos().method_10263() + 0.5D, held.pos().method_10264() + 0.5D, held.pos().method_10260() + 0.5D
                ) <= distance * distance;
                if (!near) {
                    // Forgotten, so coming back within the distance sends a fresh refresh.
                    sent.remove(entry.getKey());
                } else if (!Integer.valueOf(held.version()).equals(sent.get(entry.getKey()))) {
                    NetworkManager.sendToPlayer(player, new AnchorVisualizationRefreshPayload(entry.getKey()));
                    sent.put(entry.getKey(), held.version());
                }
            }
            sent.keySet().retainAll(anchors.keySet());
        }
    }
}
