// Stand-in for Architectury's RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public class RegistrySupplier<T> implements Supplier<T> {
    T value;
    /**
     * Before the owning DeferredRegister has run, this returns null, unlike Architectury, which
     * throws.
     */
    public T get() { return value; }
}
