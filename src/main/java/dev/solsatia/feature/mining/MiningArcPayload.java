/*
 * A network payload that carries two values, from and to, under the mining_arc id. The codec
 * writes from and then to with method_10807, and reads them back with method_10811 in the same
 * order, so the writer and reader must keep that order.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.SolsaTia;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MiningArcPayload(class_2338 from, class_2338 to) implements class_8710 {
    public static final class_8710.class_9154<MiningArcPayload> TYPE = new class_8710.class_9154<>(SolsaTia.id("mining_arc"));
    public static final class_9139<class_9129, MiningArcPayload> CODEC = class_9139.method_56437(
        (buf, payload) -> {
            buf.method_10807(payload.from());
            buf.method_10807(payload.to());
        },
        buf -> new MiningArcPayload(buf.method_10811(), buf.method_10811())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
