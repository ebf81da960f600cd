/*
 * Carries to a client the set of resources a container menu treats as infinite, keyed by that
 * menu's container id. The stream codec writes the id and the set size as var-ints and then each
 * resource through Refined Storage's resource stream codec. The reader takes them back in that
 * order into a new HashSet, so an empty set travels as the id followed by a lone zero.
 */
package dev.solsatia.network;

import com.refinedmods.refinedstorage.api.resource.ResourceKey;
import com.refinedmods.refinedstorage.common.api.support.resource.PlatformResourceKey;
import com.refinedmods.refinedstorage.common.support.resource.ResourceCodecs;

import dev.solsatia.SolsaTia;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The infinite resources of the menu with this container id, sent whenever the set changes.
 */
public record InfiniteResourcesPayload(int containerId, Set<ResourceKey> resources) implements class_8710 {
    public static final class_8710.class_9154<InfiniteResourcesPayload> TYPE =
        new class_8710.class_9154<>(SolsaTia.id("infinite_resources"));
    /**
     * The container id, the count, then each resource; the reader follows the same order.
     */
    public static final class_9139<class_9129, InfiniteResourcesPayload> CODEC = class_9139.method_56437(
        (buffer, payload) -> {
            buffer.method_10804(payload.containerId());
            buffer.method_10804(payload.resources().size());
            for (final ResourceKey resource : payload.resources()) {
                // The cast requires every resource in the set to be a PlatformResourceKey, the
                // only type the shared codec encodes.
                ResourceCodecs.STREAM_CODEC.encode(buffer, (PlatformResourceKey) resource);
            }
        },
        buffer -> {
            final int containerId = buffer.method_10816();
            // The size read here bounds the loop below, so the reader consumes exactly as many
            // resources as the writer wrote.
            final int size = buffer.method_10816();
            // A set written by the encoder holds no duplicates, so a HashSet of the same size
            // comes back.
            final Set<ResourceKey> resources = new HashSet<>();
            for (int index = 0; index < size; index++) {
                resources.add(ResourceCodecs.STREAM_CODEC.decode(buffer));
            }
            return new InfiniteResourcesPayload(containerId, resources);
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
