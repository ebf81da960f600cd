// Stand-in for Minecraft's Inventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public int field_7545;
    private final class_1799[] items = new class_1799[41];
    public class_1661(class_1657 player) { field_7546 = player; Arrays.fill(items, class_1799.field_8037); }
    public class_1799 method_7391() { return items[field_7545]; }
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < 41 ? items[slot] : class_1799.field_8037; }
    /**
     * A slot past 40 throws here, where the game's Inventory returns an empty stack.
     */
    public class_1799 method_5434(int slot, int count) { return items[slot].method_7971(count); }
    public void method_5447(int slot, class_1799 stack) { items[slot] = stack; }
    public void method_5431() {}
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (int i = -2; i < 36 && !stack.method_7960(); i++) {
            class_1799 held = items[i == -2 ? field_7545 : i < 0 ? 40 : i];
            int n = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
            if (!held.method_7960() && n > 0 && class_1799.method_31577(held, stack)) {
                held.method_7933(n);
                stack.method_7934(n);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) if (items[i].method_7960()) items[i] = stack.method_7971(stack.method_7914());
        return stack.method_7947() < before;
    }
}
