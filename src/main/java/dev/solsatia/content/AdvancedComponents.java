/*
 * Registers three item data component types, built lazily when register runs. Each is made by
 * component from one codec. That codec saves the value with the stack and, wrapped as a stream
 * codec, also syncs it to clients.
 */
package dev.solsatia.content;

import com.mojang.serialization.Codec;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.solsatia.feature.mining.MiningMode;

import net.minecraft.class_2960;
import net.minecraft.class_7924;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * Item data components. Each is saved with its stack and sent to clients with the same codec.
 */
public final class AdvancedComponents {
    private static final DeferredRegister<class_9331<?>> COMPONENTS =
        DeferredRegister.create("solsatia", class_7924.field_49659);

    public static final RegistrySupplier<class_9331<class_2960>> CELL_DEFINITION =
        COMPONENTS.register("cell_definition", () -> component(class_2960.field_25139));
    public static final RegistrySupplier<class_9331<MiningMode>> MINING_MODE =
        COMPONENTS.register("mining_mode", () -> component(MiningMode.CODEC));
    public static final RegistrySupplier<class_9331<Boolean>> MINING_VEIN =
        COMPONENTS.register("mining_vein", () -> component(Codec.BOOL));

    private AdvancedComponents() {
    }

    private static <T> class_9331<T> component(final Codec<T> codec) {
        // The network codec is derived from the save codec, so what clients receive matches what
        // is saved.
        return class_9331.<T>method_57873().method_57881(codec).method_57882(class_9135.method_56368(codec)).method_57880();
    }

    public static void register() {
        COMPONENTS.register();
    }
}
