// Stand-in for Minecraft's Fluid.
package net.minecraft;

public class class_3611 {
    public class_3610 method_15785() { return new class_3610(this); }
    @Override public String toString() { return class_7923.field_41173.method_10221(this).toString(); }
}
