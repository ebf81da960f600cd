// Stand-in for Minecraft's Slot (intermediary class_1735): one container slot shown in a menu at a position.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int containerSlot;
    public final int field_7873;
    public final int field_7872;
    public int field_7874;

    public class_1735(class_1263 container, int slot, int x, int y) {
        field_7871 = container;
        containerSlot = slot;
        field_7873 = x;
        field_7872 = y;
    }

    public int method_34266() { return containerSlot; }

    public class_1799 method_7677() { return field_7871.method_5438(containerSlot); }

    public void method_7673(class_1799 stack) { field_7871.method_5447(containerSlot, stack); method_7668(); }

    public void method_7668() { field_7871.method_5431(); }

    public boolean method_7680(class_1799 stack) { return true; }

    public boolean method_7674(class_1657 player) { return true; }

    public int method_7676(class_1799 stack) { return Math.min(field_7871.method_5444(), stack.method_7914()); }

    public class_1799 method_7671(int amount) { return field_7871.method_5434(containerSlot, amount); }

    public class_1799 method_32755(class_1799 stack, int amount) {
        if (stack.method_7960() || !method_7680(stack)) return stack;
        class_1799 current = method_7677();
        int count = Math.min(Math.min(amount, stack.method_7947()), method_7676(stack) - current.method_7947());
        if (count <= 0) return stack;
        if (current.method_7960()) method_7673(stack.method_7971(count));
        else if (class_1799.method_31577(current, stack)) {
            stack.method_7934(count);
            current.method_7933(count);
            method_7673(current);
        }
        return stack;
    }
}
