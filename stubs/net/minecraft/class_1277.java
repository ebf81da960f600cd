// Stand-in for Minecraft's SimpleContainer.
package net.minecraft;

import java.util.*;

public class class_1277 implements class_1263 {
    private final class_1799[] items;
    private final List<class_1265> listeners = new ArrayList<>();
    public class_1277(int size) { items = new class_1799[size]; Arrays.fill(items, class_1799.field_8037); }
    public void method_5489(class_1265 listener) { listeners.add(listener); }
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < items.length ? items[slot] : class_1799.field_8037; }
    public class_1799 method_5434(int slot, int count) {
        class_1799 taken = items[slot].method_7971(count);
        if (!taken.method_7960()) method_5431();
        return taken;
    }
    /**
     * The stored count is not capped at the max stack size, unlike the game's SimpleContainer.
     */
    public void method_5447(int slot, class_1799 stack) { items[slot] = stack; method_5431(); }
    public void method_5431() { listeners.forEach(l -> l.method_5453(this)); }
}
