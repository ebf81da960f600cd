/*
 * A payload under the mining_connection id that carries two flags, offhand and connected. The
 * codec writes offhand first and reads it first, so changing only one of the two orders would swap
 * the flags.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.SolsaTia;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MiningConnectionPayload(boolean offhand, boolean connected) implements class_8710 {
    public static final class_8710.class_9154<MiningConnectionPayload> TYPE = new class_8710.class_9154<>(SolsaTia.id("mining_connection"));
    public static final class_9139<class_9129, MiningConnectionPayload> CODEC = class_9139.method_56437(
        (buf, payload) -> {
            buf.method_52964(payload.offhand());
            buf.method_52964(payload.connected());
        },
        buf -> new MiningConnectionPayload(buf.readBoolean(), buf.readBoolean())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
