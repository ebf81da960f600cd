// Stand-in for Minecraft's MenuScreens.
package net.minecraft;

import java.util.*;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930> SCREENS = new HashMap<>();
    /**
     * A second factory for the same type silently replaces the first here, while Minecraft's
     * MenuScreens throws on a duplicate registration.
     */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> factory) { SCREENS.put(type, factory); }
    static class_437 create(class_1703 menu, class_1661 inventory, class_2561 title) {
        class_3930 f = SCREENS.get(menu.menuType);
        return f == null ? null : f.method_17543(menu, inventory, title);
    }
    public interface class_3930<T extends class_1703, U extends class_437> { U method_17543(T menu, class_1661 inventory, class_2561 title); }
}
