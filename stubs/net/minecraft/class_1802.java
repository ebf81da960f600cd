// Stand-in for Minecraft's Items.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = block(class_2246.field_10124);
    public static final class_1792 field_20391 = block(class_2246.field_10340);
    public static final class_1792 field_8831 = block(class_2246.field_10566);
    public static final class_1792 field_8599 = block(class_2246.field_10212);
    public static final class_1792 field_8557 = item("clock");
    public static final class_1792 field_8153 = item("feather");
    public static final class_1792 field_8479 = item("sugar");
    /**
     * This registers a plain item, though the game's barrier item places the barrier block.
     */
    public static final class_1792 field_8077 = item("barrier");
    static void bootstrap() {}
    private static class_1792 block(class_2248 block) {
        return class_7923.field_41178.register(class_7923.field_41175.method_10221(block), new class_1747(block, new class_1792.class_1793()));
    }
    private static class_1792 item(String id) {
        return class_7923.field_41178.register(class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793()));
    }
}
