// Stand-in for Minecraft's Registry: an insertion-ordered id <-> value map.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> byValue = new LinkedHashMap<>();
    private final class_2960 defaultId;
    public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }
    /**
     * Registrations are accepted at any time, because this stub never freezes; Minecraft's
     * registries throw once they are frozen after bootstrap.
     */
    public synchronized <V extends T> V register(class_2960 id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + key.id());
        byValue.put(value, id);
        return value;
    }
    public T method_10223(class_2960 id) {
        class_7923.ensureVanilla();
        return byId.getOrDefault(id, defaultId == null ? null : byId.get(defaultId));
    }
    public class_2960 method_10221(T value) {
        class_7923.ensureVanilla();
        return byValue.getOrDefault(value, defaultId);
    }
    public Set<class_2960> method_10235() {
        class_7923.ensureVanilla();
        return byId.keySet();
    }
    public Stream<class_6880.class_6883<T>> entries() {
        class_7923.ensureVanilla();
        return byId.entrySet().stream().map(e -> new class_6880.class_6883<>(class_5321.method_29179(key, e.getKey()), e.getValue()));
    }
}
