/*
 * A payload under the mining_configuration id that carries only the offhand flag. The codec writes
 * it with method_52964 and reads it with readBoolean, so exactly one boolean crosses the wire.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.SolsaTia;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MiningConfigurationPayload(boolean offhand) implements class_8710 {
    public static final class_8710.class_9154<MiningConfigurationPayload> TYPE =
        new class_8710.class_9154<>(SolsaTia.id("mining_configuration"));
    public static final class_9139<class_9129, MiningConfigurationPayload> CODEC = class_9139.method_56437(
        (buf, payload) -> buf.method_52964(payload.offhand()),
        buf -> new MiningConfigurationPayload(buf.readBoolean())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
