// Stand-in for Minecraft's Fluid (intermediary class_3611).
package net.minecraft;

public class class_3611 {
    private final class_3610 defaultState = new class_3610(this);

    public class_3610 method_15785() { return defaultState; }

    @Override public String toString() { return String.valueOf(class_7923.field_41173.method_10221(this)); }
}
