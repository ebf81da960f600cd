// Stand-in for Minecraft's CompoundTag: an ordered map of named plain values.
package net.minecraft;

import java.util.*;

public final class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean method_10545(String key) { return values.containsKey(key); }
    public boolean method_33133() { return values.isEmpty(); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10544(String key, long value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    /**
     * UUIDs are kept as their 36-character text here, and the UUID check below tests for that,
     * while Minecraft's CompoundTag stores a UUID as an array of four ints.
     */
    public void method_25927(String key, UUID id) { values.put(key, id.toString()); }
    public UUID method_25926(String key) { return UUID.fromString(method_10558(key)); }
    public boolean method_25928(String key) { return values.get(key) instanceof String s && s.length() == 36; }
    public void method_10564(String key, long[] value) { values.put(key, Arrays.stream(value).boxed().toList()); }
    public long[] method_10565(String key) {
        return values.get(key) instanceof List<?> list ? list.stream().mapToLong(v -> ((Number) v).longValue()).toArray() : new long[0];
    }
    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0; }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    Map<String, Object> toPlain() { return values; }
    static class_2487 fromPlain(Map<?, ?> plain) {
        class_2487 tag = new class_2487();
        plain.forEach((k, v) -> tag.values.put((String) k, v));
        return tag;
    }
    public class_2487 method_10553() { return fromPlain(values); }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && values.equals(c.values); }
    @Override public int hashCode() { return values.hashCode(); }
}
