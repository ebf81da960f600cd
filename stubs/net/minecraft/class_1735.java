// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int slot;
    public final int field_7873, field_7872;
    public int field_7874;
    public class_1735(class_1263 container, int slot, int x, int y) {
        field_7871 = container;
        this.slot = slot;
        field_7873 = x;
        field_7872 = y;
    }
    public int method_34266() { return slot; }
    public class_1799 method_7677() { return field_7871.method_5438(slot); }
    public void method_7673(class_1799 stack) { field_7871.method_5447(slot, stack); method_7668(); }
    public void method_7668() { field_7871.method_5431(); }
    public boolean method_7680(class_1799 stack) { return true; }
    public boolean method_7674(class_1657 player) { return true; }
    public class_1799 method_7671(int count) { return field_7871.method_5434(slot, count); }
    public class_1799 method_32755(class_1799 stack, int count) {
        class_1799 current = method_7677();
        // The cap comes only from the stack's own max size; the real Slot also caps by the slot
        // and container limit through getMaxStackSize(stack).
        int n = Math.min(Math.min(count, stack.method_7947()), stack.method_7914() - current.method_7947());
        if (n <= 0 || !method_7680(stack)) return stack;
        if (current.method_7960()) method_7673(stack.method_7971(n));
        else if (class_1799.method_31577(current, stack)) {
            stack.method_7934(n);
            current.method_7933(n);
            method_7673(current);
        }
        return stack;
    }
}
