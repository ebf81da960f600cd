/*
 * Tracks, per player, a terminal grid that is open and the card context it depends on. Each server
 * tick it drops a session once the player is gone or has switched menus. If the card context stops
 * being active, it closes the player's menu and drops the session. Sessions exist only in memory
 * and are cleared when the server stops.
 */
package dev.solsatia.feature.terminal;

import dev.solsatia.feature.connection.NetworkCardItemContext;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1703;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

final class TerminalSessions {
    /**
     * Keyed by player UUID, so each player has at most one session and a new track replaces the
     * old one.
     */
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();

    private TerminalSessions() {
    }

    static void track(final class_3222 player, final NetworkCardItemContext context) {
        SESSIONS.put(player.method_5667(), new Session(player.field_7512, context));
    }

    static void clear() {
        SESSIONS.clear();
    }

    /**
     * removeIf returning true drops the entry. A player who went offline or opened another menu is
     * dropped silently. An inactive context also closes the still-open grid before the entry is
     * dropped.
     */
    static void tick(final MinecraftServer server) {
        SESSIONS.entrySet().removeIf(entry -> {
            final class_3222 player = server.method_3760().method_14602(entry.getKey());
            final Session session = entry.getValue();
            if (player == null || player.field_7512 != session.menu()) {
                return true;
            }
            if (!session.context().isActive()) {
                player.method_7346();
                return true;
            }
            return false;
        });
    }

    private record Session(class_1703 menu, NetworkCardItemContext context) {
    }
}
