/*
 * A client-bound signal to refresh the anchor visualization belonging to one owner UUID,
 * identified by a mod-namespaced payload id.
 */
package dev.solsatia.feature.anchor;

import dev.solsatia.SolsaTia;

import java.util.UUID;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AnchorVisualizationRefreshPayload(UUID owner) implements class_8710 {
    public static final class_8710.class_9154<AnchorVisualizationRefreshPayload> TYPE =
        new class_8710.class_9154<>(SolsaTia.id("anchor_visualization_refresh"));
    /**
     * The encoder writes only the owner UUID and the decoder reads only that UUID, so both lambdas
     * must change together.
     */
    public static final class_9139<class_9129, AnchorVisualizationRefreshPayload> CODEC =
        class_9139.method_56437(
            (buffer, payload) -> buffer.method_10797(payload.owner()),
            buffer -> new AnchorVisualizationRefreshPayload(buffer.method_10790())
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
