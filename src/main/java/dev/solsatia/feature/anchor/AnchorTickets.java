/*
 * Architectury platform bridge: each method forwards to the Fabric AnchorTicketsImpl, and the
 * Transformed marker records that the body is already that call. remove only withdraws a ticket
 * when called with the same level, anchor and chunk that add used.
 */
package dev.solsatia.feature.anchor;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.solsatia.feature.anchor.fabric.AnchorTicketsImpl;

import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_3218;

public final class AnchorTickets {
    private AnchorTickets() {
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void add(class_3218 level, UUID anchor, class_1923 chunk) {
        AnchorTicketsImpl.add(level, anchor, chunk);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void remove(class_3218 level, UUID anchor, class_1923 chunk) {
        AnchorTicketsImpl.remove(level, anchor, chunk);
    }
}
