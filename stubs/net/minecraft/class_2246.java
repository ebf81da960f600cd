// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * Only these seven blocks exist in this stub, while Minecraft's Blocks registers hundreds.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", 0, false);
    public static final class_2248 field_10340 = register("stone", 1.5F, true);
    public static final class_2248 field_10566 = register("dirt", 0.5F, false);
    public static final class_2248 field_10212 = register("iron_ore", 3, true);
    public static final class_2248 field_10418 = register("coal_ore", 3, true);
    public static final class_2248 field_9987 = register("bedrock", -1, false);
    public static final class_2248 field_10382 = register("water", new class_2248(class_4970.class_2251.method_9637().method_9632(100)) {
        @Override protected class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15785(); }
    });
    static void bootstrap() {}
    private static class_2248 register(String id, float hardness, boolean needsTool) {
        class_4970.class_2251 settings = class_4970.class_2251.method_9637().method_9632(hardness);
        return register(id, new class_2248(needsTool ? settings.method_29292() : settings));
    }
    private static class_2248 register(String id, class_2248 block) { return class_7923.field_41175.register(class_2960.method_60655("minecraft", id), block); }
}
