// Stand-in for Architectury's DeferredRegister: collects entries and adds them to the stand-in built-in registry on register().
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        class_2960 id = class_2960.method_60655(modId, name);
        RegistrySupplier<R> entry = new RegistrySupplier<>(id);
        Runnable add = () -> entry.set(class_7923.byKey(key).register(id, supplier.get()));
        if (registered) add.run(); else pending.add(add);
        return entry;
    }

    public void register() {
        if (registered) throw new IllegalStateException("DeferredRegister for " + key + " is already registered");
        if (class_7923.byKey(key) == null) throw new IllegalStateException("No built-in registry " + key);
        registered = true;
        pending.forEach(Runnable::run);
        pending.clear();
    }
}
