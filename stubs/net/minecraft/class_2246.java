// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks tests build with.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637().method_26250());
    public static final class_2248 field_10340 = register("stone", class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F).method_29292());
    public static final class_2248 field_10566 = register("dirt", class_4970.class_2251.method_9637().method_9632(0.5F));
    public static final class_2248 field_10212 = register("iron_ore", class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_29292());
    public static final class_2248 field_10418 = register("coal_ore", class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_29292());
    public static final class_2248 field_9987 = register("bedrock", class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F));
    public static final class_2248 field_10382 = class_7923.field_41175.register(class_2960.method_60655("minecraft", "water"),
        new class_2248(class_4970.class_2251.method_9637().method_9632(100.0F)) {
            @Override protected class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15785(); }
        });

    private class_2246() {}

    static void bootstrap() {}

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return class_7923.field_41175.register(class_2960.method_60655("minecraft", id), new class_2248(settings));
    }
}
