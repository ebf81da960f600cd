// Stand-in for Minecraft's CompoundTag / NbtCompound (intermediary class_2487): an ordered map of named values (numbers, strings, booleans, lists, compounds).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }

    public boolean method_33133() { return values.isEmpty(); }

    public void method_10569(String key, int value) { values.put(key, value); }

    public void method_10544(String key, long value) { values.put(key, value); }

    public void method_10556(String key, boolean value) { values.put(key, value); }

    public void method_10582(String key, String value) { values.put(key, value); }

    public class_2487 method_10566(String key, class_2487 value) {
        values.put(key, value);
        return value;
    }

    public void method_25927(String key, java.util.UUID id) { values.put(key, id.toString()); }

    public java.util.UUID method_25926(String key) { return java.util.UUID.fromString(method_10558(key)); }

    public boolean method_25928(String key) { return values.get(key) instanceof String s && s.length() == 36; }

    public void method_10564(String key, long[] value) { values.put(key, java.util.Arrays.stream(value).boxed().toList()); }

    public long[] method_10565(String key) {
        return values.get(key) instanceof List<?> list ? list.stream().mapToLong(v -> ((Number) v).longValue()).toArray() : new long[0];
    }

    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }

    public boolean method_10577(String key) {
        Object v = values.get(key);
        return v instanceof Boolean b ? b : v instanceof Number n && n.intValue() != 0;
    }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public Map<String, Object> toPlain() {
        Map<String, Object> out = new LinkedHashMap<>();
        values.forEach((k, v) -> out.put(k, toPlainValue(v)));
        return out;
    }

    public static class_2487 fromPlain(Map<?, ?> plain) {
        class_2487 tag = new class_2487();
        plain.forEach((k, v) -> tag.values.put((String) k, fromPlainValue(v)));
        return tag;
    }

    private static Object toPlainValue(Object v) {
        if (v instanceof class_2487 c) return c.toPlain();
        if (v instanceof List<?> list) return new ArrayList<>(list.stream().map(class_2487::toPlainValue).toList());
        return v;
    }

    private static Object fromPlainValue(Object v) {
        if (v instanceof Map<?, ?> m) return fromPlain(m);
        if (v instanceof List<?> list) return new ArrayList<>(list.stream().map(class_2487::fromPlainValue).toList());
        return v;
    }

    public class_2487 method_10553() { return fromPlain(toPlain()); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && toPlain().equals(c.toPlain()); }

    @Override public int hashCode() { return toPlain().hashCode(); }

    @Override public String toString() { return toPlain().toString(); }
}
