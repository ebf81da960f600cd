/*
 * Client request to choose an option for one module of the mining tool in the referenced slot;
 * MiningNetworking.select applies it.
 */
package dev.solsatia.feature.mining;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceFactory;

import dev.solsatia.SolsaTia;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MiningSelectionPayload(SlotReference slot, class_2960 module, String option) implements class_8710 {
    public static final class_8710.class_9154<MiningSelectionPayload> TYPE =
        new class_8710.class_9154<>(SolsaTia.id("mining_selection"));
    /**
     * The fields are written in the order slot reference, module identifier, option string, and
     * decode reads them in the same order. The same bound of 64 is passed when writing and when
     * reading the option.
     */
    public static final class_9139<class_9129, MiningSelectionPayload> CODEC =
        class_9139.method_56437(
            (buffer, payload) -> {
                SlotReferenceFactory.STREAM_CODEC.encode(buffer, payload.slot());
                buffer.method_10812(payload.module());
                buffer.method_10788(payload.option(), 64);
            },
            buffer -> new MiningSelectionPayload(SlotReferenceFactory.STREAM_CODEC.decode(buffer), buffer.method_10810(),
                buffer.method_10800(64))
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
