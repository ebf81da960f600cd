// Stand-in for Minecraft's MenuScreens (intermediary class_3929): binds menu types to screen constructors on the client.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> SCREENS = new HashMap<>();

    private class_3929() {}

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> factory) {
        if (SCREENS.putIfAbsent(type, factory) != null) throw new IllegalStateException("Duplicate screen registration for " + type);
    }

    @SuppressWarnings("unchecked")
    static class_437 create(class_1703 menu, class_1661 inventory, class_2561 title) {
        class_3930<class_1703, ?> factory = (class_3930<class_1703, ?>) SCREENS.get(menu.method_17358());
        return factory == null ? null : factory.method_17543(menu, inventory, title);
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U method_17543(T menu, class_1661 inventory, class_2561 title);
    }
}
