// Stand-in for Minecraft's DataComponents.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = register("custom_data", class_9279.CODEC);
    public static final class_9331<Integer> field_50071 = register("max_stack_size", Codec.INT);
    /**
     * custom_name, enchantments, stored_enchantments, attribute_modifiers and tool get a null
     * codec here, unlike Minecraft where each has one.
     */
    public static final class_9331<class_2561> field_49631 = register("custom_name", null);
    public static final class_9331<class_9304> field_49633 = register("enchantments", null);
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments", null);
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", null);
    public static final class_9331<class_9424> field_50077 = register("tool", null);
    public static final class_9331<class_9288> field_49622 = register("container", class_9288.CODEC);
    static void bootstrap() {}
    private static <T> class_9331<T> register(String id, Codec<T> codec) {
        return class_7923.field_49658.register(class_2960.method_60655("minecraft", id), new class_9331<>(codec));
    }
}
