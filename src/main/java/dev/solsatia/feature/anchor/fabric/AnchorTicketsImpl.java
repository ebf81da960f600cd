/*
 * Fabric implementation behind AnchorTickets, adding and removing chunk tickets of one mod ticket
 * type keyed by the anchor's UUID.
 */
package dev.solsatia.feature.anchor.fabric;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_3218;
import net.minecraft.class_3230;

public final class AnchorTicketsImpl {
    /**
     * Tickets are ordered by the UUID's string form, so tickets from different anchors on the same
     * chunk remain distinct.
     */
    private static final class_3230<UUID> ANCHOR = class_3230.method_14291(
        "solsatia:network_anchor",
        Comparator.comparing(UUID::toString)
    );

    private AnchorTicketsImpl() {
    }

    public static void add(class_3218 level, UUID anchor, class_1923 chunk) {
        level.method_14178().method_17297(ANCHOR, chunk, 2, anchor);
    }

    public static void remove(class_3218 level, UUID anchor, class_1923 chunk) {
        // Level 2 and the anchor UUID must match the values used in add, or the ticket added there
        // is not the one removed.
        level.method_14178().method_17300(ANCHOR, chunk, 2, anchor);
    }
}
