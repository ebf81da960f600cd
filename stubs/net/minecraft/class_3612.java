// Stand-in for Minecraft's Fluids.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15906 = register("empty");
    public static final class_3611 field_15910 = register("water");
    static void bootstrap() {}
    private static class_3611 register(String id) { return class_7923.field_41173.register(class_2960.method_60655("minecraft", id), new class_3611()); }
}
