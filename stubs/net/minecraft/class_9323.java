// Stand-in for Minecraft's DataComponentMap (its builder).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9323 {
    public static final class class_9324 {
        final Map<class_9331<?>, Object> values = new LinkedHashMap<>();
        public <T> class_9324 method_57840(class_9331<T> type, T value) {
            // A null value keeps any earlier entry here, while Minecraft removes it.
            if (value != null) values.put(type, value);
            return this;
        }
    }
}
