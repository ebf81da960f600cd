// Stand-in for Refined Storage 2's DataComponents: the energy and network location item components.
package com.refinedmods.refinedstorage.common.content;

import com.mojang.serialization.*;

import dev.architectury.registry.registries.*;

import net.minecraft.*;

public final class DataComponents {
    public static final DataComponents INSTANCE = new DataComponents();
    static final DeferredRegister<class_9331<?>> REGISTER = DeferredRegister.create("refinedstorage", class_7924.field_49659);
    private static final RegistrySupplier<class_9331<Long>> ENERGY = REGISTER.register("energy",
        () -> class_9331.<Long>method_57873().method_57881(Codec.LONG)
            .method_57882(class_9135.method_56368(Codec.LONG)).method_57880());
    private static final RegistrySupplier<class_9331<class_4208>> NETWORK_LOCATION = REGISTER.register(
        "network_location", () -> class_9331.<class_4208>method_57873().method_57881(class_4208.field_25066)
            .method_57882(class_9135.method_56368(class_4208.field_25066)).method_57880());

    private DataComponents() {
    }

    public class_9331<Long> getEnergy() { return ENERGY.get(); }

    public class_9331<class_4208> getNetworkLocation() { return NETWORK_LOCATION.get(); }
}
