// Stand-in for Minecraft's Item (intermediary class_1792): properties, default components and overridable behaviour.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1792 implements class_1935 {
    private final class_1793 properties;
    private class_9323 components;

    public class_1792(class_1793 properties) {
        this.properties = properties;
    }

    @Override public class_1792 method_8389() { return this; }

    public class_9323 method_57347() {
        if (components == null) {
            class_9323.class_9324 builder = class_9323.method_57827().method_57840(class_9334.field_50071, properties.maxCount);
            properties.components.forEach((type, value) -> put(builder, type, value));
            components = builder.method_57838();
        }
        return components;
    }

    @SuppressWarnings("unchecked")
    private static <T> void put(class_9323.class_9324 builder, class_9331<T> type, Object value) {
        builder.method_57840(type, (T) value);
    }

    public int method_7882() { return method_57347().method_57829(class_9334.field_50071); }

    public boolean fireResistant() { return properties.fireResistant; }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id.method_42093("item");
    }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }

    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return class_1271.method_22430(player.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public boolean method_58405(class_1799 stack, class_2680 state) {
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        return tool != null && tool.method_58424(state);
    }

    public float method_58404(class_1799 stack, class_2680 state) {
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        return tool != null ? tool.method_58425(state) : 1.0F;
    }

    public boolean method_7870(class_1799 stack) { return false; }

    public int method_7837() { return 0; }

    public Optional<class_5632> method_32346(class_1799 stack) { return Optional.empty(); }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        private int maxCount = 64;
        private boolean fireResistant;
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_24359() {
            this.fireResistant = true;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_57348(class_9285 modifiers) {
            return method_57349(class_9334.field_49636, modifiers);
        }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
