// Stand-in for Architectury's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.*;

public class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private List<Runnable> pending = new ArrayList<>();
    private DeferredRegister(String modId, class_5321<class_2378<T>> key) { this.modId = modId; this.key = key; }
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) { return new DeferredRegister<>(modId, key); }
    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        class_2960 id = class_2960.method_60655(modId, name);
        RegistrySupplier<R> entry = new RegistrySupplier<>();
        Runnable add = () -> entry.value = class_7923.byKey(key).register(id, supplier.get());
        if (pending == null) add.run(); else pending.add(add);
        return entry;
    }
    public void register() {
        // A second call fails here with a NullPointerException because pending is already null,
        // where Architectury throws an IllegalStateException.
        pending.forEach(Runnable::run);
        pending = null;
    }
}
