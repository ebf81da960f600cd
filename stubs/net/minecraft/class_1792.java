// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components;
    public class_1792(class_1793 properties) { components = properties.components; }
    @Override public class_1792 method_8389() { return this; }
    public String method_7876() { return class_7923.field_41178.method_10221(this).method_42093("item"); }
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
    }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    /**
     * These two methods ignore the stack's tool component, which the game's Item uses for drops
     * and mining speed.
     */
    public boolean method_58405(class_1799 stack, class_2680 state) { return false; }
    public float method_58404(class_1799 stack, class_2680 state) { return 1.0F; }
    public boolean method_7870(class_1799 stack) { return false; }
    public int method_7837() { return 0; }
    public Optional<class_5632> method_32346(class_1799 stack) { return Optional.empty(); }
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}
    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>(Map.of(class_9334.field_50071, 64));
        public class_1793 method_7889(int maxCount) { return method_57349(class_9334.field_50071, maxCount); }
        /**
         * This does nothing here; the game marks the item as fire resistant.
         */
        public class_1793 method_24359() { return this; }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
        public class_1793 method_57348(class_9285 modifiers) { return method_57349(class_9334.field_49636, modifiers); }
    }
    public interface class_9635 { class_9635 field_51353 = new class_9635() {}; }
}
