// Stand-in for Minecraft's DataComponentMap (intermediary class_9323): an immutable set of typed component values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9323 {
    private final Map<class_9331<?>, Object> values;

    private class_9323(Map<class_9331<?>, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static class_9324 method_57827() {
        return new class_9324();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9331<? extends T> type) { return (T) values.get(type); }

    public boolean method_57832(class_9331<?> type) { return values.containsKey(type); }

    public Map<class_9331<?>, Object> asMap() { return values; }

    @Override public boolean equals(Object o) { return o instanceof class_9323 m && m.values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }

    public static final class class_9324 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        public <T> class_9324 method_57840(class_9331<T> type, T value) {
            if (value == null) values.remove(type); else values.put(type, value);
            return this;
        }

        public class_9323 method_57838() { return new class_9323(values); }
    }
}
