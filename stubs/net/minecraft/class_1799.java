// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    private static final Object REMOVED = new Object();
    public static final class_1799 field_8037 = new class_1799(null, 0);
    /**
     * Unlike the game's ItemStack codec, which rejects empty stacks and counts outside 1 to 99,
     * this one encodes an empty stack as an empty map and keeps any count.
     */
    public static final Codec<class_1799> field_24671 = Codec.of(class_1799::encode, class_1799::decode);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> patch = new LinkedHashMap<>();
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }
    public class_1792 method_7909() { return item == null ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7933(int amount) { count += amount; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7914() { return method_57825(class_9334.field_50071, 1); }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public class_1799 method_7972() { return copy(count); }
    private class_1799 copy(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.patch.putAll(patch);
        return copy;
    }
    public class_1799 method_7971(int amount) {
        class_1799 split = copy(Math.min(amount, method_7947()));
        count -= split.count;
        return split;
    }
    public <T> T method_57824(class_9331<? extends T> type) {
        Object value = patch.containsKey(type) ? patch.get(type) : method_7960() ? null : item.components.get(type);
        return value == REMOVED ? null : (T) value;
    }
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }
    public <T> T method_57379(class_9331<? super T> type, T value) {
        Object old = method_57824(type);
        if (value == null) method_57381(type);
        else if (value.equals(method_7909().components.get(type))) patch.remove(type);
        else patch.put(type, value);
        return (T) old;
    }
    public <T> T method_57381(class_9331<? extends T> type) {
        T old = method_57824(type);
        if (method_7909().components.containsKey(type)) patch.put(type, REMOVED); else patch.remove(type);
        return old;
    }
    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : method_7909().method_7864(this);
    }
    public float method_7924(class_2680 state) { return method_7909().method_58404(this, state); }
    public boolean method_7951(class_2680 state) { return method_7909().method_58405(this, state); }
    public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7960() || b.method_7960() ? a.method_7960() && b.method_7960() : a.item == b.item && a.patch.equals(b.patch);
    }
    public static boolean method_7973(class_1799 a, class_1799 b) { return a.method_7947() == b.method_7947() && method_31577(a, b); }
    private static Object encode(class_1799 stack) {
        Map<String, Object> out = new LinkedHashMap<>(), components = new LinkedHashMap<>();
        if (stack.method_7960()) return out;
        out.put("id", class_7923.field_41178.method_10221(stack.item).toString());
        out.put("count", stack.count);
        stack.patch.forEach((type, value) -> {
            String id = class_7923.field_49658.method_10221(type).toString();
            if (value == REMOVED) components.put("!" + id, Map.of());
            else if (type.method_57875() != null) components.put(id, ((Codec) type.method_57875()).encode(value));
        });
        if (!components.isEmpty()) out.put("components", components);
        return out;
    }
    private static class_1799 decode(Object data) {
        Map<?, ?> map = (Map<?, ?>) data;
        if (!map.containsKey("id")) return field_8037;
        // A missing count fails here, where the game defaults it to 1.
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654((String) map.get("id"))),
            ((Number) map.get("count")).intValue());
        if (map.get("components") instanceof Map<?, ?> components) components.forEach((key, value) -> {
            String id = (String) key;
            class_9331 type = class_7923.field_49658.method_10223(class_2960.method_60654(id.replace("!", "")));
            if (id.startsWith("!")) stack.method_57381(type); else stack.method_57379(type, type.method_57875().decode(value));
        });
        return stack;
    }
    /**
     * An empty stack saves as an empty tag here; the game throws instead.
     */
    public class_2487 method_57358(class_7225.class_7874 registries) { return class_2487.fromPlain((Map<?, ?>) encode(this)); }
    public static class_1799 method_57360(class_7225.class_7874 registries, class_2487 tag) { return decode(tag.toPlain()); }
    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
