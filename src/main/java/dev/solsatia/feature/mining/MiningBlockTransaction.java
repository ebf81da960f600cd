package dev.solsatia.feature.mining;

import dev.solsatia.feature.mining.module.ToolMiningSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Reserves one block's cost with every session. A session that refuses undoes the reservations
 * made before it; once reserved, each session learns whether the block went, and closing without
 * an answer counts as not removed.
 */
final class MiningBlockTransaction implements AutoCloseable {
    private final List<ToolMiningSession> reserved = new ArrayList<>();
    private boolean settled;

    boolean reserve(final List<ToolMiningSession> sessions, final long cost, final boolean selected) {
        for (final ToolMiningSession session : sessions) {
            if (!session.beforeBlock(cost, selected)) {
                removed(false);
                return false;
            }
            reserved.add(session);
        }
        return true;
    }

    void removed(final boolean removed) {
        if (settled) {
            return;
        }
        settled = true;
        for (final ToolMiningSession session : reserved) {
            session.afterBlock(removed);
        }
    }

    @Override
    public void close() {
        removed(false);
    }
}
