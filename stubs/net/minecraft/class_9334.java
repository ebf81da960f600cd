// Stand-in for Minecraft's DataComponents (intermediary class_9334): the vanilla item component types the code uses.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = register("custom_data", class_9279.CODEC);
    public static final class_9331<Integer> field_50071 = register("max_stack_size", Codec.INT);
    public static final class_9331<class_2561> field_49631 = register("custom_name", null);
    public static final class_9331<class_9304> field_49633 = register("enchantments", class_9304.CODEC);
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments", class_9304.CODEC);
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", null);
    public static final class_9331<class_9424> field_50077 = register("tool", null);
    public static final class_9331<class_9288> field_49622 = register("container", class_9288.CODEC);

    private class_9334() {}

    static void bootstrap() {}

    private static <T> class_9331<T> register(String id, Codec<T> codec) {
        return class_7923.field_49658.register(class_2960.method_60655("minecraft", id), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
