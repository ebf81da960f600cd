// Stand-in for Minecraft's BuiltInRegistries: the built-in registries, filled by vanilla content and DeferredRegister.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    /**
     * Only the seven registries below are made, far fewer than Minecraft's built-in set, so byKey
     * gives null for any other registry key.
     */
    private static final Map<class_5321<?>, class_2378<?>> BY_KEY = new HashMap<>();
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254, "air");
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197, "air");
    public static final class_2378<class_2591<?>> field_41181 = create(class_7924.field_41255, null);
    public static final class_2378<class_3917<?>> field_41187 = create(class_7924.field_41207, null);
    public static final class_2378<class_9331<?>> field_49658 = create(class_7924.field_49659, null);
    public static final class_2378<class_1761> field_44687 = create(class_7924.field_44688, null);
    public static final class_2378<class_3611> field_41173 = create(class_7924.field_41270, "empty");
    private static boolean vanilla;
    static synchronized void ensureVanilla() {
        if (vanilla) return;
        vanilla = true;
        class_9334.bootstrap();
        class_3612.bootstrap();
        class_2246.bootstrap();
        class_1802.bootstrap();
    }
    private static <T> class_2378<T> create(class_5321<class_2378<T>> key, String defaultId) {
        class_2378<T> registry = new class_2378<>(key, defaultId == null ? null : class_2960.method_60655("minecraft", defaultId));
        BY_KEY.put(key, registry);
        return registry;
    }
    public static <T> class_2378<T> byKey(class_5321<? extends class_2378<T>> key) { return (class_2378<T>) BY_KEY.get(key); }
}
