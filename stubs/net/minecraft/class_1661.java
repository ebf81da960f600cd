// Stand-in for Minecraft's Inventory (intermediary class_1661): 36 main slots, 4 armor slots (36-39) and the offhand (40).
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public static final int OFFHAND = 40;
    public final class_1657 field_7546;
    public int field_7545;
    private final class_1799[] items = new class_1799[41];

    public class_1661(class_1657 player) {
        field_7546 = player;
        Arrays.fill(items, class_1799.field_8037);
    }

    public class_1799 method_7391() { return items[field_7545]; }

    @Override public int method_5439() { return items.length; }

    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < items.length ? items[slot] : class_1799.field_8037; }

    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = items[slot].method_7960() ? class_1799.field_8037 : items[slot].method_7971(amount);
        if (items[slot].method_7960()) items[slot] = class_1799.field_8037;
        return taken;
    }

    @Override public void method_5447(int slot, class_1799 stack) { items[slot] = stack; }

    @Override public void method_5431() {}

    @Override public boolean method_5443(class_1657 player) { return player == field_7546; }

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        int[] order = new int[37];
        order[0] = field_7545;
        order[1] = OFFHAND;
        for (int i = 0, n = 2; i < 36; i++) if (i != field_7545) order[n++] = i;
        for (int slot : order) {
            class_1799 held = items[slot];
            if (!held.method_7960() && class_1799.method_31577(held, stack)) {
                int moved = Math.min(stack.method_7947(), Math.min(held.method_7914(), method_5444()) - held.method_7947());
                if (moved > 0) {
                    held.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
            if (stack.method_7960()) break;
        }
        for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
            if (items[slot].method_7960()) items[slot] = stack.method_7971(Math.min(stack.method_7914(), method_5444()));
        }
        return stack.method_7947() < before;
    }
}
