// Stand-in for Architectury's RegistrySupplier: the value a DeferredRegister put into its registry.
package dev.architectury.registry.registries;

import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2960 id;
    private T value;

    RegistrySupplier(class_2960 id) { this.id = id; }

    void set(T value) { this.value = value; }

    @Override public T get() {
        if (value == null) throw new IllegalStateException("Registry object " + id + " is not registered yet");
        return value;
    }
}
