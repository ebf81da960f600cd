// Stand-in for RS2's DataComponents.
package com.refinedmods.refinedstorage.common.content;
import com.mojang.serialization.*;
import dev.architectury.registry.registries.*;
import net.minecraft.*;

public class DataComponents {
    public static final DataComponents INSTANCE = new DataComponents();
    public static final DeferredRegister<class_9331<?>> REGISTER = DeferredRegister.create("refinedstorage", class_7924.field_49659);
    private static final RegistrySupplier<class_9331<Long>> ENERGY = component("energy", Codec.LONG);
    private static final RegistrySupplier<class_9331<class_4208>> NETWORK_LOCATION = component("network_location", class_4208.field_25066);
    private static <T> RegistrySupplier<class_9331<T>> component(String id, Codec<T> codec) {
        return REGISTER.register(id, () -> class_9331.<T>method_57873().method_57881(codec)
            .method_57882(class_9135.method_56368(codec)).method_57880());
    }
    public class_9331<Long> getEnergy() { return ENERGY.get(); }
    public class_9331<class_4208> getNetworkLocation() { return NETWORK_LOCATION.get(); }
}
